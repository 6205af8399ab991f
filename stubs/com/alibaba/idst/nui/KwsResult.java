// Stand-in for the Alibaba NUI SDK's keyword-spotting result (com.alibaba.idst.nui); no keyword spotting here.
package com.alibaba.idst.nui;

public class KwsResult {
}
