package com.evnotor.evnotor;

// Attribute ids of a styleable
public final class AttrIds {

    /**
     * Values stay ascending; callers read attributes by position in this array.
     */
    public static final int[] attrIds = new int[] {
            2130969137,
            2130969138
    };

}
