// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.app.Activity;

/** The kit's video page; the SDK only tests for it. */
public class VideoViewActivity extends Activity {
}
