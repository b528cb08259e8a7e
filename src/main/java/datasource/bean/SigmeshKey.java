/*
 * Pairs one ProvisionNetKey with a list of ProvisionAppKey entries, each passed through a plain
 * getter and setter.
 */
package datasource.bean;

import java.util.List;

public class SigmeshKey {
    private ProvisionNetKey provisionNetKey;
    /**
     * Starts null, so an unset list reads as null, not as an empty list.
     */
    private List<ProvisionAppKey> provisionAppKeys=null;

    public ProvisionNetKey getProvisionNetKey() {
        return provisionNetKey;
    }

    public void setProvisionNetKey(ProvisionNetKey provisionNetKey) {
        this.provisionNetKey = provisionNetKey;
    }

    public List<ProvisionAppKey> getProvisionAppKeys() {
        return provisionAppKeys;
    }

    public void setProvisionAppKeys(List<ProvisionAppKey> provisionAppKeys) {
        this.provisionAppKeys = provisionAppKeys;
    }
}
