/* Stand-in for a bean of the Genie mesh SDK (not served) missing from the project's datasource island; its callers
 * read no member of it. */
package datasource.bean;

import java.io.Serializable;

public class ConfigurationData implements Serializable {
}
