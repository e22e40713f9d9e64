// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.view.View;

/** A row that takes the view of a custom message into its bubble. */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
