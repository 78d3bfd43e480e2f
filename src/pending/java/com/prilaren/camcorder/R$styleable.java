/*
 * Declares six public static final int arrays, filled once by the static initializer when the
 * class is first loaded; their lengths are 1, 6, 2, 5, 2 and 6, and final fixes only the array
 * references, not their elements.
 */
package com.prilaren.camcorder;

public final class R$styleable {
    public static final int[] attrIdsFiveD;
    public static final int[] attrIdsGroupB;
    public static final int[] attrIdsGroupF;
    public static final int[] attrIdsPairC;
    public static final int[] attrIdsPairE;
    public static final int[] attrIdsSingle;

    static {
        attrIdsSingle = new int[]{2130968732};
        attrIdsGroupB = new int[]{
                2130969315, 2130969364, 2130969508, 2130969572, 2130969577, 2130969601
        };
        attrIdsPairC = new int[]{2130969519, 2130969853};
        attrIdsFiveD = new int[]{2130969031, 2130969140, 2130969701, 2130969716, 2130969717};
        attrIdsPairE = new int[]{2130969130, 2130969916};
        attrIdsGroupF = new int[]{2130969175, 2130969176, 2130969177, 2130969625, 2130969626, 2130969654};
    }
}
