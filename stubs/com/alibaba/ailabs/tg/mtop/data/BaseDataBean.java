/* Stand-in for the Genie ("tg") SDK (not served): base class of the mtop response beans. */
package com.alibaba.ailabs.tg.mtop.data;

import java.io.Serializable;

public class BaseDataBean implements Serializable {
}
