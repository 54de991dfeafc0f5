/*
 * Room type converters that turn column values into simple stored forms and back: a Date becomes
 * its epoch-millisecond Long, any enum becomes its constant name, and a list of strings becomes
 * one comma-joined string. Each enum type needs its own reading method because valueOf must know
 * the target class, while the single EnumToString method writes all of them. The date and enum
 * methods pass null through as null in both directions.
 */
package org.welnetra.genesis.common.domain.dao.converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.consts.DataState;
import org.welnetra.genesis.common.domain.consts.Flux;
import org.welnetra.genesis.common.domain.consts.MarkType;
import org.welnetra.genesis.common.domain.consts.OperationGroup;
import org.welnetra.genesis.common.domain.consts.OperationType;
import org.welnetra.genesis.common.domain.consts.ProviderMessageType;
import org.welnetra.genesis.common.domain.consts.TransactionMode;
import org.welnetra.genesis.common.domain.consts.TransactionStatus;

public class BasicConverter {


    @TypeConverter
    public static Date fromTimestamp(Long value) {
        // The null test guards the unboxing. 0L reads back as the epoch instant, and any other
        // value reads back as that many milliseconds after it.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static String EnumToString(Enum enumeration) {
        // name() gives the declared constant name, which is exactly what the valueOf calls below
        // accept, so a round trip returns the same constant.
        return enumeration == null ? null : enumeration.name();
    }

    @TypeConverter
    public static ApplicationType stringToApplicationType(String nameEnum) {
        // valueOf matches case-sensitively and throws IllegalArgumentException for a stored name
        // that has no matching constant, for example after a constant is renamed.
        return nameEnum == null ? null : ApplicationType.valueOf(nameEnum);
    }

    @TypeConverter
    public static MarkType stringToMarkType(String nameEnum) {
        return nameEnum == null ? null : MarkType.valueOf(nameEnum);
    }

    @TypeConverter
    public static OperationType stringToOperationType(String nameEnum) {
        return nameEnum == null ? null : OperationType.valueOf(nameEnum);
    }

    @TypeConverter
    public static OperationGroup stringToOperationGroup(String nameEnum) {
        return nameEnum == null ? null : OperationGroup.valueOf(nameEnum);
    }

    @TypeConverter
    public static TransactionMode stringToTransactionMode(String nameEnum) {
        return nameEnum == null ? null : TransactionMode.valueOf(nameEnum);
    }

    @TypeConverter
    public static Flux stringToFlux(String nameEnum) {
        return nameEnum == null ? null : Flux.valueOf(nameEnum);
    }

    @TypeConverter
    public static DataState stringToDataState(String nameEnum) {
        return nameEnum == null ? null : DataState.valueOf(nameEnum);
    }

    @TypeConverter
    public static ProviderMessageType stringToProviderMessageType(String nameEnum) {
        return nameEnum == null ? null : ProviderMessageType.valueOf(nameEnum);
    }

    @TypeConverter
    public static TransactionStatus stringToTransactionStatus(String nameEnum) {
        return nameEnum == null ? null : TransactionStatus.valueOf(nameEnum);
    }
    @TypeConverter
    public String fromArray(List<String> topicsName) {

        String message = "";
        // Each element is followed by a comma, so ["a","b"] becomes "a,b," and an empty list
        // becomes "". Elements must not contain commas for toArray to read them back unchanged,
        // and a null list throws NullPointerException.
        for (String inputName : topicsName)
        {
            message += inputName + ",";

        }
        return message;

    }
    @TypeConverter
    public ArrayList<String> toArray(String topicsName)
    {
        // split drops trailing empty strings, so "a,b," reads back as ["a","b"], while "" reads
        // back as an empty list. Wrapping the result in an ArrayList makes the fixed-size
        // Arrays.asList result growable.
        if (topicsName.isEmpty()) {
            return new ArrayList<String>();
        }
        ArrayList<String> name = new ArrayList<String>(
                Arrays.asList(topicsName.split(",")));

        return name;

    }
}
