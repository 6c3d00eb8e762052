package com.aldatra.newhome.fragment;

import android.content.DialogInterface;

/**
 * Forwards dialog clicks to fragment.openSelectedOrder. It holds a strong reference to the fragment
 * for as long as the dialog keeps the listener.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

    private final MineFragment2 fragment;

    private DialogClickListener(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(MineFragment2 fragment) {
        return new DialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.openSelectedOrder(dialogInterface, i);
    }
}
