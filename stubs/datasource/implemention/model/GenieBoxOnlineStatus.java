/* Stand-in for a model of the Genie mesh SDK (not served) missing from the project's datasource island; its caller
 * reads no member of it. */
package datasource.implemention.model;

import java.io.Serializable;

public class GenieBoxOnlineStatus implements Serializable {
}
