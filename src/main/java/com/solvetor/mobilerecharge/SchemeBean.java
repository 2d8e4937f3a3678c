/*
 * Declares an empty public class with no fields or methods.
 */
package com.solvetor.mobilerecharge;

public class SchemeBean {
}
