// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.view.View;

/** Looks the kit's resources up by name in the app's package. */
final class KitRes {
    private KitRes() {
    }

    static int id(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    static int layout(Context context, String name) {
        return id(context, "layout", name);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, String name) {
        return (T) root.findViewById(id(root.getContext(), "id", name));
    }
}
