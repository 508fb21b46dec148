/*
 * Decodes raw device reply packets, given as byte arrays, into HashMap results for callers. Each
 * parse method fills a result with a "dataEnd" flag and a "dicData" payload. The payload is either
 * one map of fields or a list with one map per fixed-size record. Multi-byte numbers are mostly
 * built little-endian with readUnsigned, dates and times come from hex or BCD rendering of bytes,
 * and floats go through readFloat after reversing four bytes. The static methods share no state
 * beyond the ZERO constant, so calls can come in any order.
 */
package builders;

import app.interop.ChannelUserListProvider;

import app.modules.PacketMapFactory;

import app.data.ActivityFieldWriter;

import app.text.DoubleLogBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public final class DataParser {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and is
     * not inlined into other classes.
     */
    public static final int ZERO;

    /**
     * Reads bytes 1 to 5 as unsigned decimal strings for gender, age, height, weight and stride.
     * Bytes 6 to 11 become deviceId, one character per byte. The packet must hold at least 12
     * bytes or indexing throws.
     */
    public static HashMap parseUserInfo(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "2");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        // Five numeric fields plus the deviceId, in the order they are put into dicData.
        String[] dataInfo = new String[6];

        for (int i = 0; i < 5; ++i) {
            int index = i + 1;
            // Each field is a single byte with weight 1, so a byte of -86 (0xAA) becomes "170".
            dataInfo[i] = String.valueOf(readUnsigned(data[index], 0));
        }

        String deviceId = "";

        for (int i = 6; i < 12; ++i) {
            // Zero bytes are skipped wherever they occur, so a zero between characters does not
            // end the id.
            if (data[i] != 0) {
                StringBuilder builder = DoubleLogBuilder.newBuilder(deviceId);
                builder.append((char) readUnsigned(data[i], 0));
                deviceId = builder.toString();
            }
        }

        dataInfo[5] = deviceId;
        dicData.put("MyGender", dataInfo[0]);
        dicData.put("MyAge", dataInfo[1]);
        dicData.put("MyHeight", dataInfo[2]);
        dicData.put("MyWeight", dataInfo[3]);
        dicData.put("MyStride", dataInfo[4]);
        dicData.put("deviceId", dataInfo[5]);
        return result;
    }

    /** Unsigned value of the byte, weighted by 256 to the given power. */
    public static int readUnsigned(byte value, int exponent) {
        // Masking with 0xff undoes sign extension, so -1 reads as 255. The exponent is the byte's
        // position in a little-endian number: byte 0x01 with exponent 2 gives 65536, and summing
        // positions 0 to 3 rebuilds a 32-bit value.
        return (int) (Math.pow(256.0, exponent) * (value & 0xff));
    }

    /**
     * Splits the packet into activity records of 26 or 27 bytes. Each record becomes a map with a
     * date, steps, exercise minutes, calories, distance, goal and ExerciseTime, and the maps are
     * added to the dicData list.
     */
    public static HashMap parseActivityRecords(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "24");
        result.put("dataEnd", false);
        ArrayList dicData = new ArrayList();
        result.put("dicData", dicData);
        int dataLength = data.length;
        // Records are 27 bytes long, or 26 when the lengths point to the shorter layout
        int unitLength = 27;
        // Worked cases: length 52 divides by 26, so the unit is 26. Length 28 divides by neither,
        // but 28 - 2 = 26, so the unit is 26 with a two-byte trailer. Length 54 divides by 27 but
        // not by 26, so the unit stays 27. Length 2 keeps 27 and yields no records.
        if (dataLength != 2 && (dataLength % 26 == 0 || dataLength % 27 != 0 && (dataLength - 2) % 26 == 0)) {
            unitLength = 26;
        }

        // Integer division drops any trailing bytes that do not fill a unit. With no full unit,
        // the list stays empty and dataEnd is set to true.
        int count = data.length / unitLength;
        if (count == 0) {
            result.put("dataEnd", true);
            return result;
        }
        // Uses the default locale's number format with at least two fraction digits and no
        // grouping separators. Raw hundredths such as 1234 are therefore shown as 12.34 in a
        // locale that uses a dot.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setGroupingUsed(false);

        for (int i = 0; i < count; ++i) {
            // Looks at the second byte after this record ends. With length 28 and unit 26, end is
            // 27, and a -1 there marks the last packet; dataEnd stays false otherwise.
            int end = (i + 1) * unitLength + 1;
            if (end < dataLength && data[end] == -1) {
                result.put("dataEnd", true);
            }

            HashMap dic = new HashMap();
            // The date starts with "20". The byte at offset+2 and "." go into the inner
            // appendByteAndString call, and each call's returned index picks the byte passed to
            // the next call. The byte at the final index is appended as two hex digits.
            StringBuilder strTime = new StringBuilder("20");
            int offset = i * unitLength;
            String date = strTime.append(toHexString(data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(data[offset + 2], strTime, ".", offset, 3)],
                    strTime, ".", offset, 4)])).toString();
            // Steps, exercise minutes, distance and calories each take four little-endian bytes,
            // at offset+5, +9, +13 and +17.
            int steps = 0;
            for (int j = 0; j < 4; j++) {
                steps += readUnsigned(data[j + 5 + offset], j);
            }
            int exerciseMinutes = 0;
            for (int j = 0; j < 4; j++) {
                exerciseMinutes += readUnsigned(data[j + 9 + offset], j);
            }
            // Distance and calories are kept in hundredths and divided by 100 only when formatted
            // below.
            float distance = 0.0f;
            for (int j = 0; j < 4; j++) {
                distance += (float) readUnsigned(data[j + 13 + offset], j);
            }
            float calories = 0.0f;
            for (int j = 0; j < 4; j++) {
                calories += (float) readUnsigned(data[j + 17 + offset], j);
            }
            int goal;
            // The shorter layout has a one-byte goal at offset+21. The longer layout adds a high
            // byte at offset+22, so bytes 0x10, 0x27 give 16 + 39*256 = 10000.
            if (unitLength == 26) {
                goal = readUnsigned(data[offset + 21], 0);
            } else {
                goal = readUnsigned(data[offset + 21], 0) + readUnsigned(data[offset + 22], 1);
            }
            // Reads the last four bytes of the unit, which are offsets 22 to 25 in the 26-byte
            // layout and 23 to 26 in the 27-byte layout.
            int exerciseTime = 0;
            for (int j = 0; j < 4; j++) {
                exerciseTime = readUnsigned(data[unitLength - 4 + j + offset], j) + exerciseTime;
            }

            dic.put("date", date);
            dic.put("step", String.valueOf(steps));
            dic.put("exerciseMinutes", String.valueOf(exerciseMinutes));
            dic.put("calories", numberFormat.format((double) (calories / 100.0F)));
            dic.put("distance", numberFormat.format((double) (distance / 100.0F)));
            dic.put("goal", String.valueOf(goal));
            dic.put("ExerciseTime", String.valueOf(exerciseTime));
            dicData.add(dic);
        }

        return result;
    }

    /**
     * Builds a finished reply for the given type code with an empty dicData map and dataEnd set to
     * true.
     */
    public static HashMap buildTypedEmptyData(String dataType) {
        HashMap result = PacketMapFactory.createMap("dataType", dataType);
        result.put("dataEnd", true);
        result.put("dicData", new HashMap());
        return result;
    }

    /**
     * Reads only the packet's final byte, whatever the packet length, as an unsigned decimal
     * string. An empty array throws.
     */
    public static HashMap parseClockLast(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "19");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        dicData.put("KClockLast", String.valueOf(readUnsigned(data[data.length - 1], 0)));
        return result;
    }

    /**
     * A one-digit result is padded to two digits, so 0x05 gives "05" and 0x12 gives "12". Negative
     * bytes are sign-extended to int first, so -1 yields "ffffffff", not "ff".
     */
    public static String toHexString(byte value) {
        String hex = Integer.toHexString(new Byte(value).intValue());
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * Builds its result map directly and always reads the status from byte 1, storing it as an
     * Integer. Only status 3 reads the measurement bytes 2 to 15; any other status returns just
     * the status.
     */
    public static HashMap parseEcgStatus(byte[] data) {
        HashMap result = new HashMap();
        result.put("dataEnd", true);
        result.put("dataType", "66");
        int status = readUnsigned(data[1], 0);
        HashMap dicData = new HashMap();
        dicData.put("EcgStatus", status);
        result.put("dicData", dicData);
        if (3 == status) {
            int hr = readUnsigned(data[2], 0);
            int hrv = readUnsigned(data[3], 0);
            int va = readUnsigned(data[4], 0);
            int fd = readUnsigned(data[5], 0);
            int bpH = readUnsigned(data[6], 0);
            int bpL = readUnsigned(data[7], 0);
            int moodValue = readUnsigned(data[8], 0);
            int breathValue = readUnsigned(data[9], 0);
            // The six measurements go in as value-and-key pairs through putPair. Mood and breath
            // are stored directly as Integers.
            ActivityFieldWriter.putPair(hr, dicData, "heartRate", va, "vascularAging");
            ActivityFieldWriter.putPair(hrv, dicData, "hrv", fd, "fatigueDegree");
            ActivityFieldWriter.putPair(bpH, dicData, "highPressure", bpL, "lowPressure");
            dicData.put("ECGMoodValue", moodValue);
            dicData.put("ECGBreathValue", breathValue);
            // The date goes on the outer result, not inside dicData. It is built from bytes 10 to
            // 15, each as two hex digits, in the pattern "20yy.MM.dd HH:mm:ss".
            result.put("date", "20" + toHexString(data[10]) + "." + toHexString(data[11]) + "." + toHexString(data[12]) + " " + toHexString(data[13]) + ":" + toHexString(data[14]) + ":" + toHexString(data[15]));
        }
        return result;
    }

    /**
     * Builds a finished reply of type code "13" with an empty dicData map.
     */
    public static HashMap buildAckResponse() {
        HashMap result = PacketMapFactory.createMap("dataType", "13");
        result.put("dicData", new HashMap());
        result.put("dataEnd", true);
        return result;
    }

    /**
     * Reads unsigned bytes 1 and 3 and subtracts 10 from each, so a raw 130 becomes "120". Byte 2
     * is not read, and a raw value under 10 gives a negative number.
     */
    public static HashMap parseHrvBloodPressure(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "109");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        dicData.put("KHrvBloodHighPressure", "" + (readUnsigned(data[1], 0) - 10));
        dicData.put("KHrvBloodLowPressure", "" + (readUnsigned(data[3], 0) - 10));
        return result;
    }

    /**
     * Writes the high nibble, then the low nibble, as decimal numbers, so 0x25 gives "25". A
     * nibble above 9 gives two characters: 0x1A gives "110". The masks make the byte's sign
     * irrelevant.
     */
    public static String toBcdString(byte bcd) {
        StringBuffer sb = new StringBuffer();
        sb.append((byte) ((bcd & 240) >>> 4));
        sb.append((byte) (bcd & 15));
        return sb.toString();
    }

    /**
     * Bytes 1 to 4 are the start and end hour and minute as two-digit hex text. Byte 5 is a
     * weekday bit string, and bytes 6 and 7 are the interval and minimum steps as unsigned
     * decimals.
     */
    public static HashMap parseSportSettings(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "21");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        String[] dataInfo = new String[7];
        dataInfo[0] = toHexString(data[1]);
        dataInfo[1] = toHexString(data[2]);
        dataInfo[2] = toHexString(data[3]);
        dataInfo[3] = toHexString(data[4]);
        dataInfo[4] = toBitString(data[5]);
        int intervalTime = readUnsigned(data[6], 0);
        int leastSteps = readUnsigned(data[7], 0);
        dataInfo[5] = String.valueOf(intervalTime);
        dataInfo[6] = String.valueOf(leastSteps);
        dicData.put("sportStartHour", dataInfo[0]);
        dicData.put("sportStartMinter", dataInfo[1]);
        dicData.put("sportEndHour", dataInfo[2]);
        dicData.put("sportEndMinter", dataInfo[3]);
        dicData.put("weekValue", dataInfo[4]);
        dicData.put("intervalTime", dataInfo[5]);
        dicData.put("leastSteps", dataInfo[6]);
        return result;
    }

    /**
     * Fixed layout: bytes 1-4 steps, 5-8 calories, 9-12 distance, 13-16 exercise time and 17-20
     * resting time, each four bytes little-endian. Byte 21 is heart rate and bytes 22-23 are
     * temperature in tenths.
     */
    public static HashMap parseDailySummary(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "23");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        int allStepsTotal = 0;
        for (int i = 1; i < 5; i++) {
            allStepsTotal += readUnsigned(data[i], i - 1);
        }
        float allCalories = 0.0f;
        for (int i2 = 5; i2 < 9; i2++) {
            allCalories += (float) readUnsigned(data[i2], i2 - 5);
        }
        float totalDistance = 0.0f;
        for (int i3 = 9; i3 < 13; i3++) {
            totalDistance += (float) readUnsigned(data[i3], i3 - 9);
        }
        int allExerciseTime = 0;
        for (int i4 = 13; i4 < 17; i4++) {
            allExerciseTime += readUnsigned(data[i4], i4 - 13);
        }
        int allRestingTime = 0;
        for (int i5 = 17; i5 < 21; i5++) {
            allRestingTime += readUnsigned(data[i5], i5 - 17);
        }
        String[] dataInfo = new String[6];
        int heartRate = readUnsigned(data[21], 0);
        int tempData = readUnsigned(data[22], 0) + readUnsigned(data[23], 1);
        NumberFormat numberFormat = createNumberFormat(1);
        // Builds the BigDecimal from the float's string form, so the rounding acts on the shown
        // digits. Raw 12345 gives 123.45, and HALF_DOWN rounds that to 123.4.
        BigDecimal b = new BigDecimal(String.valueOf(allCalories / 100.0f));
        BigDecimal bigDecimal = b.setScale(1, RoundingMode.HALF_DOWN);
        dataInfo[0] = String.valueOf(allStepsTotal);
        dataInfo[1] = "" + bigDecimal.floatValue();
        // Raising the minimum above the maximum of 1 from createNumberFormat also raises the
        // maximum to 2, so distance always shows exactly two decimals.
        numberFormat.setMinimumFractionDigits(2);
        dataInfo[2] = numberFormat.format((double) (totalDistance / 100.0f));
        // Exercise time is divided by 60 with integer division, so 125 gives "2". Resting time is
        // stored unchanged under the "ExerciseTime" key.
        dataInfo[3] = String.valueOf(allExerciseTime / 60);
        dataInfo[4] = String.valueOf(heartRate);
        dataInfo[5] = String.valueOf(allRestingTime);
        dicData.put("step", dataInfo[0]);
        dicData.put("calories", dataInfo[1]);
        dicData.put("distance", dataInfo[2]);
        dicData.put("exerciseMinutes", dataInfo[3]);
        dicData.put("heartRate", dataInfo[4]);
        dicData.put("ExerciseTime", dataInfo[5]);
        // Lowering the minimum back to 1 leaves the maximum at 2, so a raw temperature of 365 is
        // shown as 36.5.
        numberFormat.setMinimumFractionDigits(1);
        dicData.put("TempData", numberFormat.format((double) (((float) tempData) * 0.1f)));
        return result;
    }

    /**
     * Byte 1 is heart rate and bytes 2 to 5 are little-endian steps. Bytes 6 to 9 are a float for
     * calories, and bytes 10 to 13 are exercise time, summed into a long.
     */
    public static HashMap parseExerciseSummary(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "82");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        int heartRate = readUnsigned(data[1], 0);
        int steps = 0;
        for (int i = 0; i < 4; i++) {
            steps += readUnsigned(data[i + 2], i);
        }
        byte[] temp = new byte[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // The calorie float arrives little-endian, so byte 6 goes to temp[3] and byte 9 to
            // temp[0], giving the big-endian order that readFloat expects.
            temp[3 - i2] = data[i2 + 6];
        }
        float calories = readFloat(temp);
        long exerciseTime = 0;
        for (int i3 = 0; i3 < 4; i3++) {
            exerciseTime += (long) readUnsigned(data[i3 + 10], i3);
        }
        dicData.put("heartRate", String.valueOf(heartRate));
        dicData.put("step", String.valueOf(steps));
        dicData.put("calories", String.valueOf(calories));
        dicData.put("ExerciseTime", String.valueOf(exerciseTime));
        return result;
    }

    /**
     * Byte 1 is the work mode. Bytes 2 to 5 are the heart-rate start and end times as hex text,
     * and byte 6 is the weekday bit string.
     */
    public static HashMap parseWorkModeSettings(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "16");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        String[] dataInfo = new String[7];
        int workMode = readUnsigned(data[1], 0);
        String heartStartHour = toHexString(data[2]);
        String heartStartMinter = toHexString(data[3]);
        String heartEndHour = toHexString(data[4]);
        String heartEndMinter = toHexString(data[5]);
        String weekValue = toBitString(data[6]);
        int intervalSignal = readUnsigned(data[7], 0);
        // The interval is two bytes little-endian, with byte 7 low and byte 8 high, so 0x2C, 0x01
        // gives 44 + 256 = 300.
        int intervalTime = readUnsigned(data[8], 1) + intervalSignal;
        dataInfo[0] = String.valueOf(workMode);
        dataInfo[1] = heartStartHour;
        dataInfo[2] = heartStartMinter;
        dataInfo[3] = heartEndHour;
        dataInfo[4] = heartEndMinter;
        dataInfo[5] = weekValue;
        dataInfo[6] = String.valueOf(intervalTime);
        dicData.put("workModel", dataInfo[0]);
        dicData.put("heartStartHour", dataInfo[1]);
        dicData.put("heartStartMinter", dataInfo[2]);
        dicData.put("heartEndHour", dataInfo[3]);
        dicData.put("heartEndMinter", dataInfo[4]);
        dicData.put("weekValue", dataInfo[5]);
        dicData.put("intervalTime", dataInfo[6]);
        return result;
    }

    /**
     * Emits bits 0 to 6, lowest first, joined with "-"; bit 7 is never read. For example, 0x05
     * gives "1-0-1-0-0-0-0".
     */
    public static String toBitString(byte data) {
        byte d = data;
        byte[] b = new byte[8];
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i <= 6; i++) {
            b[i] = (byte) (d & 1);
            d = (byte) (d >> 1);
            sb.append(String.valueOf((int) b[i]));
            sb.append(i == 6 ? "" : "-");
        }
        return sb.toString();
    }

    /**
     * Splits the packet into 41-byte alarm records. Each record's fields start at offset+4: id,
     * on/off, type, hour, minute and weekday bits, then a name length at offset+10 and that many
     * name bytes from offset+11.
     */
    public static HashMap parseAlarmClocks(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "18");
        result.put("dataEnd", false);
        ArrayList dicData = new ArrayList();
        result.put("dicData", dicData);
        int dataLength = data.length;
        int count = dataLength / 41;
        if (count == 0) {
            result.put("dataEnd", true);
            return result;
        }
        for (int i3 = 0; i3 < count; i3++) {
            // Uses the same end test as the activity records: a -1 in the second byte after this
            // record sets dataEnd to true.
            int end = (i3 + 1) * 41 + 1;
            if (end < dataLength && data[end] == -1) {
                result.put("dataEnd", true);
            }
            HashMap dicClock = new HashMap();
            String alarmID = String.valueOf(readUnsigned(data[(i3 * 41) + 1 + 3], 0));
            String clockOpenOrClose = String.valueOf(readUnsigned(data[(i3 * 41) + 2 + 3], 0));
            String clockType = String.valueOf(readUnsigned(data[(i3 * 41) + 3 + 3], 0));
            String alarmHour = toHexString(data[(i3 * 41) + 4 + 3]);
            String alarmMinter = toHexString(data[(i3 * 41) + 5 + 3]);
            String weekValue = toBitString(data[(i3 * 41) + 6 + 3]);
            int alarmLength = readUnsigned(data[(i3 * 41) + 7 + 3], 0);
            String str = "";
            // Zero bytes within the declared length are skipped, not kept. The text is stored
            // under the "dicClock" key together with its declared length.
            for (int i4 = 0; i4 < alarmLength; i4++) {
                if (data[i4 + 8 + 3 + (i3 * 41)] != 0) {
                    StringBuilder builder = DoubleLogBuilder.newBuilder(str);
                    builder.append((char) readUnsigned(data[i4 + 8 + 3 + (i3 * 41)], 0));
                    str = builder.toString();
                }
            }
            String dataContent = str;
            dicClock.put("alarmId", alarmID);
            dicClock.put("clockOpenOrClose", clockOpenOrClose);
            dicClock.put("clockType", clockType);
            dicClock.put("alarmHour", alarmHour);
            dicClock.put("alarmMinter", alarmMinter);
            dicClock.put("weekValue", weekValue);
            dicClock.put("dicClock", dataContent);
            dicClock.put("alarmLength", String.valueOf(alarmLength));
            dicData.add(dicClock);
        }
        return result;
    }

    /**
     * Splits the packet into 25-byte records. Each holds a date from bytes 3 to 8, two-byte
     * little-endian steps, calories and distance at offsets 9, 11 and 13, and ten one-byte
     * interval step counts from offset 15.
     */
    public static HashMap parseHourlyStepRecords(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "25");
        result.put("dataEnd", false);
        ArrayList dicData = new ArrayList();
        result.put("dicData", dicData);
        int dataLength = data.length;
        int count = dataLength / 25;
        if (count == 0) {
            result.put("dataEnd", true);
            return result;
        }
        // Unlike the activity records, this format caps decimals at two and has no minimum, so a
        // raw 150 gives "1.5" and 100 gives "1".
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
        for (int i = 0; i < count; i++) {
            HashMap dic = new HashMap();
            // Tests the last byte of the whole packet, not of this record, so every iteration
            // gives the same answer.
            if (data[dataLength - 1] == -1) {
                result.put("dataEnd", true);
            }
            StringBuilder strTime = new StringBuilder("20");
            int offset = i * 25;
            // Five nested calls start from the byte at offset+3 and pass the separators ".", ".",
            // " ", ":", ":". Each returned index selects the next byte, and the last selected byte
            // is appended in hex.
            String date = strTime.append(toHexString(data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(data[offset + 3], strTime, ".", offset, 4)],
                    strTime, ".", offset, 5)], strTime, " ", offset, 6)], strTime, ":", offset, 7)],
                    strTime, ":", offset, 8)])).toString();
            StringBuffer arraySteps = new StringBuffer();
            int steps = 0;
            for (int j = 0; j < 2; j++) {
                steps += readUnsigned(data[j + 9 + offset], j);
            }
            float calories = 0.0f;
            for (int j = 0; j < 2; j++) {
                calories += (float) readUnsigned(data[j + 11 + offset], j);
            }
            float distance = 0.0f;
            for (int j = 0; j < 2; j++) {
                distance += (float) readUnsigned(data[j + 13 + offset], j);
            }
            // The ten per-interval values are joined with single spaces and have no trailing
            // separator.
            for (int j = 0; j < 10; j++) {
                arraySteps.append(String.valueOf(readUnsigned(data[j + 15 + offset], 0)));
                arraySteps.append(j == 9 ? "" : " ");
            }
            dic.put("date", date);
            dic.put("detailMinterStep", String.valueOf(steps));
            dic.put("calories", numberFormat.format((double) (calories / 100.0f)));
            dic.put("distance", numberFormat.format((double) (distance / 100.0f)));
            dic.put("arraySteps", arraySteps.toString());
            dicData.add(dic);
        }
        return result;
    }

    /**
     * Formats bytes 1 to 6 as uppercase two-digit hex joined by colons. Java's formatter treats
     * Byte arguments as unsigned for %X, so -1 becomes "FF". The trailing colon is cut off at the
     * end.
     */
    public static HashMap parseMacAddress(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "10");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        StringBuilder mac = new StringBuilder();
        for (int i = 1; i < 7; i++) {
            mac.append(String.format("%02X", new Object[]{Byte.valueOf(data[i])}));
            mac.append(":");
        }
        String strMAC = mac.toString();
        strMAC = strMAC.substring(0, strMAC.lastIndexOf(":"));
        dicData.put("macAddress", strMAC);
        return result;
    }

    /**
     * Builds the name from bytes 1 to 14. Only values from 1 to 127 are kept, so zero padding and
     * bytes above 127 are dropped rather than ending the name.
     */
    public static HashMap parseDeviceName(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "15");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        String strName = "";
        for (int i = 1; i < 15; i++) {
            int temp = readUnsigned(data[i], 0);
            if (temp != 0 && temp <= 127) {
                StringBuilder name = DoubleLogBuilder.newBuilder(strName);
                name.append((char) temp);
                strName = name.toString();
            }
        }
        dicData.put("deviceName", strName);
        return result;
    }

    /**
     * Bytes 1 to 6 form "20yy-MM-dd HH:mm:ss" from two-digit hex text. Bytes 9 to 11 are joined
     * with dots as gpsExpirationTime, and bytes 7 and 8 are not read.
     */
    public static HashMap parseDeviceTime(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "0");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        String strDeviceTime = "20" + toHexString(data[1]) + "-" + toHexString(data[2]) + "-" + toHexString(data[3]) + " " + toHexString(data[4]) + ":" + toHexString(data[5]) + ":" + toHexString(data[6]);
        String strDeviceTime2 = toHexString(data[9]) + "." + toHexString(data[10]) + "." + toHexString(data[11]);
        dicData.put("strDeviceTime", strDeviceTime);
        dicData.put("gpsExpirationTime", strDeviceTime2);
        result.put("dicData", dicData);
        return result;
    }

    public static HashMap parseDeviceVersion(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "11");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        StringBuffer version = new StringBuffer();
        for (int i = 1; i < 5; i++) {
            // Uses %X without padding, so bytes 1, 2, 0x0A and 0x10 give "1.2.A.10".
            version.append(String.format("%X", new Object[]{Byte.valueOf(data[i])}));
            version.append(i == 4 ? "" : ".");
        }
        dicData.put("deviceVersion", version.toString());
        return result;
    }

    /**
     * Unlike the other readers, each pair is big-endian: the first byte is the high byte. Bytes
     * 0x01, 0x02 give "258,". Every value keeps a trailing comma, and an odd final byte is
     * ignored.
     */
    public static String parsePairValues(byte[] data) {
        StringBuffer values = new StringBuffer();
        int count = data.length / 2;

        for (int i = 0; i < count; ++i) {
            int index = i * 2;
            int high = readUnsigned(data[index], 1);
            values.append(readUnsigned(data[index + 1], 0) + high);
            values.append(",");
        }

        return values.toString();
    }

    /** Reads a big-endian IEEE 754 float from the first four bytes. */
    public static float readFloat(byte[] data) {
        // Each shifted byte is masked so that sign extension from a negative byte cannot set
        // higher bits. Bytes 3F 80 00 00 decode to 1.0f.
        int bits = data[0] << 24 & -16777216 | data[1] << 16 & 16711680 | data[2] << 8 & 65280;
        return Float.intBitsToFloat(data[3] & 255 | bits);
    }

    /**
     * Splits the packet into 24-byte records. Each has a date from bytes 3 to 8 and fifteen
     * one-byte heart rates at offsets 9 to 23, joined with spaces.
     */
    public static HashMap parseDynamicHeartRate(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "27");
        result.put("dataEnd", false);
        ArrayList dicData = new ArrayList();
        result.put("dicData", dicData);
        int dataLength = data.length;
        int count = dataLength / 24;
        if (count == 0) {
            result.put("dataEnd", true);
            return result;
        }
        for (int r = 0; r < count; r++) {
            if (data[dataLength - 1] == -1) {
                result.put("dataEnd", true);
            }
            HashMap dic = new HashMap();
            StringBuilder strTime = new StringBuilder("20");
            int offset = r * 24;
            String date = strTime.append(toHexString(data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(data[offset + 3], strTime, ".", offset, 4)],
                    strTime, ".", offset, 5)], strTime, " ", offset, 6)], strTime, ":", offset, 7)],
                    strTime, ":", offset, 8)])).toString();
            StringBuffer heartRate = new StringBuffer();
            for (int j = 0; j < 15; j++) {
                heartRate.append(String.valueOf(readUnsigned(data[j + 9 + offset], 0)));
                heartRate.append(j == 14 ? "" : " ");
            }
            dic.put("date", date);
            dic.put("arrayDynamicHR", heartRate.toString());
            dicData.add(dic);
        }
        return result;
    }

    /**
     * Splits the packet into 59-byte records with a date and six position samples each. With no
     * full record, it returns without any dicData entry and with dataEnd still false, unlike the
     * other list parsers.
     */
    public static HashMap parseLocations(byte[] data) {
        ArrayList<HashMap> dicData = new ArrayList<>();
        HashMap result = PacketMapFactory.createMap("dataType", "41");
        result.put("dataEnd", false);
        int count = data.length / 59;
        if (count == 0) {
            return result;
        }
        int pCount = count * 50;
        // The end marker here is the final two bytes, 90 followed by -1, not a single -1.
        if (data[data.length - 1] == -1 && data[data.length - 2] == 90) {
            result.put("dataEnd", true);
        }
        for (int r = 0; r < count; r++) {
            HashMap dic = new HashMap();
            int offset = r * 59;
            readUnsigned(data[offset + 1], 0);
            int strSmallNum = readUnsigned(data[offset + 2], 1) % pCount;
            StringBuilder strTime = new StringBuilder("20");
            // Same chaining as the other date builders but through DateAppender, with the final
            // selected byte rendered by toBcdString rather than toHexString.
            String strDate = strTime.append(toBcdString(data[DateAppender.appendField(
                    data[DateAppender.appendField(
                    data[DateAppender.appendField(
                    data[DateAppender.appendField(
                    data[DateAppender.appendField(data[offset + 3], strTime, ".", offset, 4)],
                    strTime, ".", offset, 5)], strTime, " ", offset, 6)], strTime, ":", offset, 7)],
                    strTime, ":", offset, 8)])).toString();
            byte[] lati = new byte[4];
            byte[] alti = new byte[4];
            StringBuffer strArraryLati = new StringBuffer();
            StringBuffer strArraryLong = new StringBuffer();
            // Six samples per record, each 8 bytes from offset+9: a little-endian float at +0 goes
            // into the latitude list and one at +4 into the longitude list. Both are reversed into
            // big-endian for readFloat.
            for (int j = 0; j < 6; j++) {
                int k = j * 8;
                for (int a = 0; a < 4; a++) {
                    lati[3 - a] = data[a + 9 + offset + k];
                    alti[3 - a] = data[a + 13 + offset + k];
                }
                String latitude = String.valueOf(readFloat(lati));
                String altitude = String.valueOf(readFloat(alti));
                strArraryLati.append(latitude);
                strArraryLati.append(j == 5 ? "" : ",");
                strArraryLong.append(altitude);
                strArraryLong.append(j == 5 ? "" : ",");
            }
            // A date of any length other than 19 characters is replaced by the fixed fallback.
            if (strDate.length() != 19) {
                strDate = "2019.01.01 00:00:00";
            }
            dic.put("date", strDate);
            dic.put("locationLatitude", strArraryLati.toString());
            dic.put("locationLongitude", strArraryLong.toString());
            dicData.add(dic);
        }
        // Stores the list's toString text, not the list itself, so callers receive a String under
        // dicData.
        result.put("dicData", dicData.toString());
        return result;
    }

    /**
     * Returns a fresh default-locale format with no grouping and at most the given number of
     * fraction digits. Each call gets its own instance, so callers may change it.
     */
    public static NumberFormat createNumberFormat(int fractionDigits) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(fractionDigits);
        numberFormat.setGroupingUsed(false);
        return numberFormat;
    }

    /**
     * Splits the packet into 10-byte records, each with a date from bytes 3 to 8 and a single
     * unsigned heart rate at offset 9.
     */
    public static HashMap parseOnceHeartRate(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "28");
        result.put("dataEnd", false);
        ArrayList dicData = new ArrayList();
        result.put("dicData", dicData);
        int dataLength = data.length;
        int count = dataLength / 10;
        if (count == 0) {
            result.put("dataEnd", true);
            return result;
        }
        for (int i = 0; i < count; i++) {
            if (data[dataLength - 1] == -1) {
                result.put("dataEnd", true);
            }
            HashMap dic = new HashMap();
            StringBuilder strTime = new StringBuilder("20");
            int offset = i * 10;
            String date = strTime.append(toHexString(data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(
                    data[ChannelUserListProvider.appendByteAndString(data[offset + 3], strTime, ".", offset, 4)],
                    strTime, ".", offset, 5)], strTime, " ", offset, 6)], strTime, ":", offset, 7)],
                    strTime, ":", offset, 8)])).toString();
            String heartRate = String.valueOf(readUnsigned(data[offset + 9], 0));
            dic.put("date", date);
            dic.put("onceHeartValue", heartRate);
            dicData.add(dic);
        }
        return result;
    }

    /**
     * Handles two layouts. A 130-byte packet, or a 132-byte packet ending in the 83, -1 marker, is
     * one record with unit length "1". Any other length is split into 34-byte records with unit
     * length "5". The marker test reads the last two bytes, so the packet needs at least two.
     */
    public static HashMap parseSleepRecords(byte[] data) {
        int dataLength = data.length;
        HashMap result = PacketMapFactory.createMap("dataType", "26");
        result.put("dataEnd", false);
        ArrayList dicData = new ArrayList();
        result.put("dicData", dicData);
        boolean flag = data[data.length - 1] == -1 && data[data.length - 2] == 83;
        if (flag) {
            result.put("dataEnd", true);
        }
        // Worked cases: 132 bytes with the marker take the single-record path. 132 bytes without
        // it go to the 34-byte path and give 132 / 34 = 3 records.
        if (130 != dataLength && (!flag || 132 != dataLength)) {
            int count = dataLength / 34;
            if (count == 0) {
                result.put("dicData", dicData);
                result.put("dataEnd", true);
                return result;
            }
            for (int i = 0; i < count; i++) {
                HashMap dic = new HashMap();
                StringBuilder strTime = new StringBuilder("20");
                int offset = i * 34;
                dic.put("date", strTime.append(toBcdString(data[DateAppender.appendField(
                        data[DateAppender.appendField(
                        data[DateAppender.appendField(
                        data[DateAppender.appendField(
                        data[DateAppender.appendField(data[offset + 3], strTime, "-", offset, 4)],
                        strTime, "-", offset, 5)], strTime, " ", offset, 6)], strTime, ":", offset, 7)],
                        strTime, ":", offset, 8)])).toString());
                // Byte offset+9 gives how many quality values follow from offset+10. An index past
                // the packet end stops the loop and keeps the values read so far.
                int len = readUnsigned(data[offset + 9], 0);
                StringBuilder strSleepQualityArray = new StringBuilder();
                for (int qi = 0; qi < len; qi++) {
                    try {
                        strSleepQualityArray.append(readUnsigned(data[qi + 10 + offset], 0));
                        strSleepQualityArray.append(qi == len - 1 ? "" : " ");
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.fillInStackTrace();
                        break;
                    }
                }
                dic.put("arraySleepQuality", strSleepQualityArray.toString());
                dic.put("sleepUnitLength", "5");
                dicData.add(dic);
            }
            return result;
        }
        HashMap dic2 = new HashMap();
        // In the single-record layout, the date is bytes 3 to 8 in BCD with dashes. The quality
        // count is byte 9, and the values start at byte 10.
        String date = "20" + toBcdString(data[3]) + "-" + toBcdString(data[4]) + "-" + toBcdString(data[5]) + " " + toBcdString(data[6]) + ":" + toBcdString(data[7]) + ":" + toBcdString(data[8]);
        dic2.put("date", date);
        int len2 = readUnsigned(data[9], 0);
        StringBuilder strSleepQualityArray2 = new StringBuilder();
        for (int i2 = 0; i2 < len2; i2++) {
            strSleepQualityArray2.append(readUnsigned(data[i2 + 10], 0));
            strSleepQualityArray2.append(i2 == len2 - 1 ? "" : " ");
        }
        dic2.put("arraySleepQuality", strSleepQualityArray2.toString());
        dic2.put("sleepUnitLength", "1");
        dicData.add(dic2);
        return result;
    }

    /**
     * Byte 3 is the interval as hex text. Bytes 4 to 7 are the start and end times, and byte 8 is
     * the weekday bit string; bytes 1 and 2 are not read.
     */
    public static HashMap parseHeartRateSchedule(byte[] data) {
        HashMap result = PacketMapFactory.createMap("dataType", "70");
        result.put("dataEnd", true);
        HashMap dicData = new HashMap();
        result.put("dicData", dicData);
        String intervalTime = toHexString(data[3]);
        String heartStartHour = toHexString(data[4]);
        String heartStartMinter = toHexString(data[5]);
        String heartEndhour = toHexString(data[6]);
        String heartEndMinter = toHexString(data[7]);
        String weekValue = toBitString(data[8]);
        dicData.put("heartStartHour", heartStartHour);
        dicData.put("heartStartMinter", heartStartMinter);
        dicData.put("heartEndHour", heartEndhour);
        dicData.put("heartEndMinter", heartEndMinter);
        dicData.put("weekValue", weekValue);
        dicData.put("intervalTime", intervalTime);
        return result;
    }

    /** Reads the decimal digits of the value as a hexadecimal byte, e.g. 12 becomes 0x12. */
    public static byte toBcdByte(int b) {
        // Parsing 45 as hex gives 0x45, which is 69. Inputs of 100 or more overflow the cast: 123
        // parses to 0x123 and keeps only 0x23.
        return (byte) Integer.parseInt("" + b, 16);
    }

    static {
        ZERO = 0;
        new ArrayList();
        new HashMap();
        new ArrayList();
    }
}
