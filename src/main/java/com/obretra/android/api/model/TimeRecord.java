/*
 * Holds one app's time entry: package and app name, a type, a time value with a condition code (0
 * for more than, 1 for at least), a remark and a creation time.
 */
package com.obretra.android.api.model;

import java.io.Serializable;

public class TimeRecord implements Serializable, Comparable<TimeRecord> {
    public static final int CONDITION_MORE_THAN = 0;
    public static final int CONDITION_AT_LEAST = 1;

    public int id;
    public String pkgName;
    public String appName;
    public int typeId;
    public String typeName;
    public long time;
    public long createTime;
    public int timeCondition;
    public String remark;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AppName").append(":").append(appName).append(",");
        sb.append("PkgName").append(":").append(pkgName).append(",");
        sb.append("time").append(":").append(time).append(",");
        sb.append("timeCondition").append(":").append(timeCondition).append(",");
        sb.append("remark").append(":").append(remark).append(",");
        sb.append("Type").append(",").append(typeName).append(",");
        sb.append("TypeId").append(":").append(typeId);
        return sb.toString();
    }

    @Override
    public int compareTo(TimeRecord another) {
        // The arguments are swapped so that a larger createTime sorts first: with this at 200 and
        // another at 100, Long.compare(100, 200) is negative, so this one comes first.
        return Long.compare(another.createTime, this.createTime);
    }
}
