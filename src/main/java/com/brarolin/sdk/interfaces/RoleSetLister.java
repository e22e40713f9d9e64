/*
 * Callback reporting whether setting a role succeeded or failed, with no details.
 */
package com.brarolin.sdk.interfaces;

public interface RoleSetLister {

    void setRoleSuccess();
    void setRoleFail();
}
