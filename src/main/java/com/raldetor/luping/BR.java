package com.raldetor.luping;

/**
 * Ids of the binding variables; they must match InnerBrLookup in DataBinderMapperImpl and the
 * literal 2 used for vm in the generated bindings.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  /**
   * Must stay 2, since setVariable in the bindings compares against the literal 2.
   */
  public static final int vm = 2;
}
