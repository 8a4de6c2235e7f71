/*
 * Static lookup tables that turn an integer index into a pay code string or an amount.
 */
package org.cocos2dx.lua;

public class Const {
    public static String pay[]={"","pay1","pay2","pay3","pay4"};
    /**
     * Indexes 0 to 8 are empty; from 9 on, index i gives pay followed by i minus 4, so index 9
     * gives pay5.
     */
    public static String pay2[]={"","","","","","","","","","pay5","pay6","pay7","pay8","pay9","pay10",
            "pay11","pay12","pay13","pay14",
            "pay15","pay16","pay17","pay18","pay19","pay20",
            "pay21","pay22","pay23","pay24","pay25","pay26","pay27"};
    public static int[]uc_pay_amount={0,18,28,2,2,2,5,10,20,30,2,4,4,8,18,8,5,8,28,29};
}
