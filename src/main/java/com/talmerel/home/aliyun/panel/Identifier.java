/*
 * Bundles a device iotId with an identifier and typed args; both of these stay null until a setter
 * assigns them.
 */
package com.talmerel.home.aliyun.panel;

import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import lombok.Data;

@Data
public class Identifier<T extends BaseIdentifierArgs> {
    private String identifier;
    private String iotId;
    private T args;
    /**
     * This is the only constructor, so Lombok does not generate a no-argument constructor.
     */
    public Identifier(String iotId){
        this.iotId = iotId;
    }
}
