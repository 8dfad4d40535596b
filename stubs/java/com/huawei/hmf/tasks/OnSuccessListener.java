// Stand-in for Huawei HMF tasks (not served): the OnSuccessListener callback.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
