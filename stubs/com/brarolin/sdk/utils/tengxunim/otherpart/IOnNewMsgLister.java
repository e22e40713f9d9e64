// Stand-in for a piece of Tencent's published IM UI kit that the SDK bundled under this package (not served).
// Written from this project's callers, with only the members they call.
package com.brarolin.sdk.utils.tengxunim.otherpart;

/** Told when a message arrives while the list is not at its end. */
public interface IOnNewMsgLister {
    void showNewMsg(boolean show);
}
