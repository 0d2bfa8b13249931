/*
 * Extends DataBinderMapper and adds only a static initializer.
 */
package com.valrera.mvvm.library;

import binding.DataBinderMapper;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }
}
