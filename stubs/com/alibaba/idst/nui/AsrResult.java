// Stand-in for the Alibaba NUI SDK's recognition result (com.alibaba.idst.nui): the result JSON.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
