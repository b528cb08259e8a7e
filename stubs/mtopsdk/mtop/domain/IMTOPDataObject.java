/* Stand-in for mtopsdk (not served): marker interface of the mtop request and response beans. */
package mtopsdk.mtop.domain;

import java.io.Serializable;

public interface IMTOPDataObject extends Serializable {
}
