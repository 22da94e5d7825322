/*
 * Binds a task-detail view tree to typed fields: an icon, five TaskViews joined by four separator
 * views, state and title labels for each task, and a tips button. This class has no inflate
 * method, so a caller must inflate or obtain the view tree and pass its root to bind. bind checks
 * twenty-six ids in order and throws at the first one it cannot find. The constructor stores
 * twenty-one of the found views plus the root. The root is typed as plain View, so any root type
 * is accepted without a cast.
 */
package com.talsavan.daily.baitao.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.TaskView;

public final class TaskDetailBinding implements ViewBinding {
  /**
   * Kept as a plain View, unlike the other bindings in this package, which is why getRoot returns
   * View and bind needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  /**
   * taskView1 through taskView5 map in order to ids task1 through task5.
   */
  @NonNull
  public final TaskView taskView1;

  @NonNull
  public final TaskView taskView2;

  @NonNull
  public final TaskView taskView3;

  @NonNull
  public final TaskView taskView4;

  @NonNull
  public final TaskView taskView5;

  /**
   * separator1 through separator4 hold the views with ids task_line_1_to_2, task_line_2_to_3,
   * task_line_3_to_4 and task_line_4_to_5, so separatorN sits between taskViewN and taskViewN+1.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  /**
   * labelText1 holds task_state_1. The label numbers do not track the ids: the constructor lists
   * labels as 1, 10, 11, 2, 3 and so on, and bind assigns ids to them in that order.
   */
  @NonNull
  public final TextView labelText1;

  /**
   * labelText10 is the state label of task 2, with id task_state_2.
   */
  @NonNull
  public final TextView labelText10;

  /**
   * labelText11 is the state label of task 3, with id task_state_3.
   */
  @NonNull
  public final TextView labelText11;

  /**
   * labelText2 and labelText3 hold task_state_4 and task_state_5; labelText4 through labelText8
   * then hold task_title_1 through task_title_5.
   */
  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  /**
   * labelText9 is the TextView with id tips_button, the last id bind checks.
   */
  @NonNull
  public final TextView labelText9;

  /**
   * Takes every view bind found, in lookup order. The four header texts and the Group are required
   * by bind but are not kept in fields.
   */
  private TaskDetailBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView headerText1, @NonNull TextView headerText2, @NonNull TextView headerText3,
      @NonNull TextView headerText4, @NonNull TaskView taskView1, @NonNull TaskView taskView2,
      @NonNull TaskView taskView3, @NonNull TaskView taskView4, @NonNull TaskView taskView5,
      @NonNull Group group, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull TextView labelText1,
      @NonNull TextView labelText10, @NonNull TextView labelText11, @NonNull TextView labelText2,
      @NonNull TextView labelText3, @NonNull TextView labelText4, @NonNull TextView labelText5,
      @NonNull TextView labelText6, @NonNull TextView labelText7, @NonNull TextView labelText8,
      @NonNull TextView labelText9) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelText1 = labelText1;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.taskView1 = taskView1;
    this.taskView2 = taskView2;
    this.taskView3 = taskView3;
    this.taskView4 = taskView4;
    this.taskView5 = taskView5;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the missing view. For example, if
    // task_line_2_to_3 is absent, the exception names it, and none of the state, title or tips
    // lookups run.
    missingId: {
      id = R.id.ask;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.step1;
      // step1 through step4 must all exist; their views reach the constructor as headerText1
      // through headerText4.
      TextView headerText1 = rootView.findViewById(id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView headerText2 = rootView.findViewById(id);
      if (headerText2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView headerText3 = rootView.findViewById(id);
      if (headerText3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TextView headerText4 = rootView.findViewById(id);
      if (headerText4 == null) {
        break missingId;
      }

      id = R.id.task1;
      TaskView taskView1 = rootView.findViewById(id);
      if (taskView1 == null) {
        break missingId;
      }

      id = R.id.task2;
      TaskView taskView2 = rootView.findViewById(id);
      if (taskView2 == null) {
        break missingId;
      }

      id = R.id.task3;
      TaskView taskView3 = rootView.findViewById(id);
      if (taskView3 == null) {
        break missingId;
      }

      id = R.id.task4;
      TaskView taskView4 = rootView.findViewById(id);
      if (taskView4 == null) {
        break missingId;
      }

      id = R.id.task5;
      TaskView taskView5 = rootView.findViewById(id);
      if (taskView5 == null) {
        break missingId;
      }

      id = R.id.task_group;
      // The Group with id task_group is only checked for presence here; the binding does not
      // expose it.
      Group taskViewGroup = rootView.findViewById(id);
      if (taskViewGroup == null) {
        break missingId;
      }

      id = R.id.task_line_1_to_2;
      View taskViewSeparator1 = rootView.findViewById(id);
      if (taskViewSeparator1 == null) {
        break missingId;
      }

      id = R.id.task_line_2_to_3;
      View taskViewSeparator2 = rootView.findViewById(id);
      if (taskViewSeparator2 == null) {
        break missingId;
      }

      id = R.id.task_line_3_to_4;
      View taskViewSeparator3 = rootView.findViewById(id);
      if (taskViewSeparator3 == null) {
        break missingId;
      }

      id = R.id.task_line_4_to_5;
      View taskViewSeparator4 = rootView.findViewById(id);
      if (taskViewSeparator4 == null) {
        break missingId;
      }

      id = R.id.task_state_1;
      // From here the local names already carry the label numbering. task_state_2 becomes
      // labelText10 and task_state_4 becomes labelText2, so the field a view lands in is decided
      // by this assignment, not by the id's number.
      TextView labelText1 = rootView.findViewById(id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.task_state_2;
      TextView labelText10 = rootView.findViewById(id);
      if (labelText10 == null) {
        break missingId;
      }

      id = R.id.task_state_3;
      TextView labelText11 = rootView.findViewById(id);
      if (labelText11 == null) {
        break missingId;
      }

      id = R.id.task_state_4;
      TextView labelText2 = rootView.findViewById(id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.task_state_5;
      TextView labelText3 = rootView.findViewById(id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.task_title_1;
      TextView labelText4 = rootView.findViewById(id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.task_title_2;
      TextView labelText5 = rootView.findViewById(id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.task_title_3;
      TextView labelText6 = rootView.findViewById(id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.task_title_4;
      TextView labelText7 = rootView.findViewById(id);
      if (labelText7 == null) {
        break missingId;
      }

      id = R.id.task_title_5;
      TextView labelText8 = rootView.findViewById(id);
      if (labelText8 == null) {
        break missingId;
      }

      id = R.id.tips_button;
      TextView labelText9 = rootView.findViewById(id);
      if (labelText9 == null) {
        break missingId;
      }

      // rootView is passed on unchanged, with no cast, so any View whose tree contains all
      // twenty-six ids can be bound.
      return new TaskDetailBinding(rootView, icon, headerText1, headerText2, headerText3,
          headerText4, taskView1, taskView2, taskView3, taskView4, taskView5, taskViewGroup,
          taskViewSeparator1, taskViewSeparator2, taskViewSeparator3, taskViewSeparator4,
          labelText1, labelText10, labelText11, labelText2, labelText3, labelText4, labelText5,
          labelText6, labelText7, labelText8, labelText9);
    }
    // Reached only via a break; getResourceName turns the stored id into the name shown in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
