/*
 * Binds the text_item layout, a ConstraintLayout with eight text views, to seven public fields.
 * Only the three-argument inflate exists; it inflates the layout and passes the root to bind. bind
 * looks up eight ids, code1 to code6 then my_code and my_code_desc, and throws naming the first
 * one missing. The constructor then copies seven of them into fields under names unrelated to the
 * ids.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView detailText6;

  /**
   * titleText is the AppCompatTextView with id code1, not the one with id my_code_desc.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter names differ from both the ids and the fields. tvAuthor (code1) becomes titleText,
   * and tvChapterTip through tvOrigin (code2 to code6, then my_code) become detailText1 through
   * detailText6 in order. tvTop is received but not stored.
   */
  private TextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAuthor, @NonNull TextView tvChapterTip,
      @NonNull TextView tvInfo, @NonNull TextView tvLastUpdate, @NonNull TextView tvName,
      @NonNull TextView tvNewestChapter, @NonNull TextView tvOrigin,
      @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.titleText = tvAuthor;
    this.detailText1 = tvChapterTip;
    this.detailText2 = tvInfo;
    this.detailText3 = tvLastUpdate;
    this.detailText4 = tvName;
    this.detailText5 = tvNewestChapter;
    this.detailText6 = tvOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early with id still set to the view just searched. If code4 is
    // missing, for example, the exception names code4 and the remaining four ids are never
    // checked.
    missingId: {
      id = R.id.code1;
      AppCompatTextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.code2;
      TextView tvChapterTip = rootView.findViewById(id);
      if (tvChapterTip == null) {
        break missingId;
      }

      id = R.id.code3;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.code4;
      TextView tvLastUpdate = rootView.findViewById(id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.code5;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.code6;
      TextView tvNewestChapter = rootView.findViewById(id);
      if (tvNewestChapter == null) {
        break missingId;
      }

      id = R.id.my_code;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.my_code_desc;
      // my_code_desc must be an AppCompatTextView and must exist for bind to succeed, even though
      // no field keeps it.
      AppCompatTextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Requires the bound root itself to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new TextItemBinding((ConstraintLayout) rootView, tvAuthor, tvChapterTip, tvInfo,
          tvLastUpdate, tvName, tvNewestChapter, tvOrigin, tvTop);
    }
    // Only a break reaches here, so id is one of the eight ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView runs only when attachToParent is true, which
    // then needs a non-null parent. bind always receives the text_item root.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
