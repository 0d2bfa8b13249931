package com.valrera.mvvm.library;

import binding.MediaFormat;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends MediaFormat {
  static {
    // Builds an empty SparseIntArray and keeps no reference to it.
    new SparseIntArray(0);
  }
}
