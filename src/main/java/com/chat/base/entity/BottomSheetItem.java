/*
 * An immutable row that BottomSheetUtils shows. The sheet is dismissed before the callback runs,
 * and a null callback is skipped.
 */
package com.chat.base.entity;

/**
 * One row of BottomSheetUtils.showBottomSheet: its text, icon resource (0 for none) and what a tap
 * runs.
 */
public class BottomSheetItem {
    public final String text;
    public final int icon;
    public final IBottomSheetClick callback;

    public BottomSheetItem(String text, int icon, IBottomSheetClick callback) {
        this.text = text;
        this.icon = icon;
        this.callback = callback;
    }

    public interface IBottomSheetClick {
        void onClick();
    }
}
