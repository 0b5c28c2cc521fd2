package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's input listener (XPopup is not served by the registries here).
 */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
