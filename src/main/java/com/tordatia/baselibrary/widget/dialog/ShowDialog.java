/*
 * Builds one of three dialog types, fills in its text and button labels, wires both buttons to a
 * caller's OnBottomClickListener, and shows it. Each button calls positive() or negative() when a
 * listener was given, then dismisses the dialog, so the caller never closes it. The dialogs are
 * kept in fields because the anonymous callbacks read them at tap time. A callback therefore
 * dismisses whichever dialog of that type this object created most recently.
 */
package com.tordatia.baselibrary.widget.dialog;

import android.content.Context;

public class ShowDialog {

    private FamilyDialog customDialog;
    private FamilyTitleDialog custTitleomDialog;
    private FamilyTypeDialog custTypeDialog;
    /**
     * Either method may be a no-op, because the dialog is dismissed after it runs.
     */
    public interface OnBottomClickListener {
        void positive();
        void negative();
    }


    /**
     * Uses the fixed labels "确定" and "取消"; show2 is the same flow with labels chosen by the
     * caller.
     */
    public void show(Context context, String str, final OnBottomClickListener onBottomClickListener) {
        //获取dialog
        customDialog = new FamilyDialog(context);
        //设定内容
        customDialog.setMessage(str);
        //设置显示内容
        customDialog.setYesOnClickListener("确定", new FamilyDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null) {
                    onBottomClickListener.positive();
                }
                // Dismiss runs after the callback, so the callback still sees the dialog open;
                // with a null listener the tap only closes it.
                customDialog.dismiss();
            }
        });

        customDialog.setNoOnClickListener("取消", new FamilyDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null) {
                    onBottomClickListener.negative();
                }
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    public void show2(Context context, String str,String yesStr, String noStr, final OnBottomClickListener onBottomClickListener) {
        //获取dialog
        customDialog = new FamilyDialog(context);
        //设定内容
        customDialog.setMessage(str);
        //设置显示内容
        customDialog.setYesOnClickListener(yesStr, new FamilyDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null) {
                    onBottomClickListener.positive();
                }
                customDialog.dismiss();
            }
        });

        customDialog.setNoOnClickListener(noStr, new FamilyDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null) {
                    onBottomClickListener.negative();
                }
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * The message always gets the styled, clickable treatment: the links sit at the fixed offsets
     * in FamilyTitleDialog, and a message too short for them is shown plain.
     */
    public void show3(Context context, String title, String str,String yesStr, String noStr,
                      final OnBottomClickListener onBottomClickListener,
                      FamilyTitleDialog.onTextClickListener onTextClickListener) {
        //获取dialog
        custTitleomDialog = new FamilyTitleDialog(context);
        // A null or empty title falls back to "提示" inside FamilyTitleDialog, and a null yesStr or
        // noStr keeps the layout's label.
        custTitleomDialog.setTitle(title);
        //设定内容
        custTitleomDialog.setStayle(str,true,onTextClickListener);
        //设置显示内容
        custTitleomDialog.setYesOnClickListener(yesStr, new FamilyTitleDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null) {
                    onBottomClickListener.positive();
                }
                custTitleomDialog.dismiss();
            }
        });

        custTitleomDialog.setNoOnClickListener(noStr, new FamilyTitleDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null) {
                    onBottomClickListener.negative();
                }
                custTitleomDialog.dismiss();
            }
        });
        custTitleomDialog.show();
    }

    /**
     * Same flow as show2 but with FamilyTypeDialog, which also takes a title and a plain message.
     */
    public void show4(Context context, String title, String str,String yesStr, String noStr,
                      final OnBottomClickListener onBottomClickListener) {
        //获取dialog
        custTypeDialog = new FamilyTypeDialog(context);
        custTypeDialog.setTitle(title);
        //设定内容
        custTypeDialog.setMessage(str);
        //设置显示内容
        custTypeDialog.setYesOnClickListener(yesStr, new FamilyTypeDialog.onYesOnClickListener() {
            @Override
            public void onYesClick() {
                if (onBottomClickListener != null) {
                    onBottomClickListener.positive();
                }
                custTypeDialog.dismiss();
            }
        });

        custTypeDialog.setNoOnClickListener(noStr, new FamilyTitleDialog.onNoClickListener() {
            @Override
            public void onNoClick() {
                if (onBottomClickListener != null) {
                    onBottomClickListener.negative();
                }
                custTypeDialog.dismiss();
            }
        });
        custTypeDialog.show();
    }


}
