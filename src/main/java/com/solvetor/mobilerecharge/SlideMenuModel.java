/*
 * Holds one public, mutable menuTitle string and has no methods.
 */
package com.solvetor.mobilerecharge;

public class SlideMenuModel {
    public String menuTitle;
}
