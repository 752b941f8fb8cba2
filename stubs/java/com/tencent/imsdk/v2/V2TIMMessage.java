/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, a cloud service that cannot be had here): a message, passed through Bundles. */
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
}
