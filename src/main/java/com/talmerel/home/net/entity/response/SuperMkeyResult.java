/*
 * Holds one key's names, creation time, creating user and device ids. Because it is Serializable,
 * CreateUser must be serializable too for Java serialization to succeed.
 */
package com.talmerel.home.net.entity.response;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class SuperMkeyResult  implements Serializable {
    String keyId;
    String keyName;
    String mkeyName;
    List<Long> deviceIdList;
    String createTime;
    CreateUser createUser;
}
