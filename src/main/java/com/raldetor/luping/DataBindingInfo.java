/*
 * An empty class with all warnings suppressed; it declares no fields or methods.
 */
package com.raldetor.luping;

@SuppressWarnings("ALL")
public class DataBindingInfo {
}
