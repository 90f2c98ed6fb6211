// Stand-in for the openadsdk ad SDK (com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract); no network.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/** Base of an app's own dislike dialog for an express ad. */
public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
