/*
 * Saved state that carries, beside its superclass state, a map of string keys to Bundles.
 * writeToParcel writes the entry count, a key array and a Bundle array, and the private
 * constructor reads them back in that same order to rebuild the map.
 */
package com.google.android.material.q;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * This class extends AbsSavedState so that it can store an arbitrary amount of state.
 */
public class a extends AbsSavedState {
  /**
   * The one-argument createFromParcel passes a null class loader.
   */
  public static final Parcelable.Creator<a> CREATOR =
      new Parcelable.ClassLoaderCreator<a>() {

        @Nullable
        @Override
        public a createFromParcel(@NonNull Parcel source) {
          return new a(source, (ClassLoader) null);
        }

        @NonNull
        @Override
        public a createFromParcel(@NonNull Parcel source, ClassLoader loader) {
          return new a(source, loader);
        }

        @NonNull
        @Override
        public a[] newArray(int size) {
          return new a[size];
        }
      };

  /**
   * Keyed state Bundles written to and read from the parcel.
   */
  @NonNull public final SimpleArrayMap<String, Bundle> b;

  @NonNull
  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + b
        + "}";
  }

  @Override
  public void writeToParcel(@NonNull Parcel out, int flags) {
    super.writeToParcel(out, flags);

    int size = b.size();

    // The count comes first so the reader can size its arrays before reading keys and values.
    out.writeInt(size);

    String[] keys = new String[size];
    Bundle[] values = new Bundle[size];

    for (int i = 0; i < size; i++) {
      keys[i] = b.keyAt(i);
      values[i] = b.valueAt(i);
    }

    out.writeStringArray(keys);
    // Keys and values share indexes, so entry i pairs keys[i] with values[i].
    out.writeTypedArray(values, 0);
  }

  public a(Parcelable superState) {
    super(superState);
    b = new SimpleArrayMap<>();
  }

  private a(@NonNull Parcel in, ClassLoader loader) {
    super(in, loader);
    int size = in.readInt();

    String[] keys = new String[size];
    in.readStringArray(keys);

    Bundle[] values = new Bundle[size];
    in.readTypedArray(values, Bundle.CREATOR);

    // Presized to the count read above.
    b = new SimpleArrayMap<>(size);

    for (int i = 0; i < size; i++) {
      b.put(keys[i], values[i]);
    }
  }
}
