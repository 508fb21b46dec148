/*
 * Turns raw response packets from a wearable-style device into nested maps, and fills in the
 * checksum and timestamp fields of outgoing byte buffers. parse switches on the first byte. It
 * either decodes fixed byte offsets inline or hands the whole packet to a DataParser method, and
 * every branch returns a map with the keys "dataType", "dataEnd" and "dicData". Four public static
 * flags, shared by every caller, make four record types come back empty instead of parsed.
 * fillDateTime and setChecksum change the caller's array in place; because the checksum covers
 * every byte before the last, the timestamp must be written before setChecksum runs.
 */
package builders;

import app.interop.ChannelUserListProvider;

import app.modules.PacketMapFactory;

import helpers.ActivityFieldWriter;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no instance state: all members are static, so the flags below act process-wide for every
 * caller of parse.
 */
public final class PacketParser {

    /**
     * When set, command 83 returns an empty reply of data type 94 and parseSleepRecords is
     * skipped; the other three flags do the same for commands 82, 85 and 84.
     */
    public static boolean disableFeature83 = false;
    public static boolean disableFeature82 = false;
    public static boolean disableFeature85 = false;
    public static boolean disableFeature84 = false;

    public static final byte[] commandCodes = new byte[]{-113, -115, -117, -119, -121, -123};

    // Parses a device response packet, dispatching on its command byte (data[0]).
    public static HashMap parse(byte[] data) throws Exception {
        // The case labels are signed Java bytes, so a negative label such as -120 matches the
        // unsigned value 0x88. An empty array fails here with ArrayIndexOutOfBoundsException. Any
        // command with no case, and the sub-codes of 40 and 120 that have no branch, fall through
        // to the throw at the end.
        switch (data[0]) {
            case -121:
                return DataParser.buildTypedEmptyData("108");
            case -120:
                return DataParser.parseCmd0x88(data);
            case -104: {
                // Like the other small cases, this builds an acknowledgement carrying only a data
                // type code and an empty dicData.
                HashMap map = PacketMapFactory.create("dataType", "65");
                map.put("dataEnd", true);
                map.put("dicData", new HashMap());
                return map;
            }
            case -103: {
                HashMap map = PacketMapFactory.create("dataType", "53");
                map.put("dataEnd", true);
                map.put("dicData", new HashMap());
                return map;
            }
            case -101:
            case 58: {
                HashMap map = PacketMapFactory.create("dataType", "100");
                map.put("dataEnd", false);
                HashMap dataMap = new HashMap();
                // The payload is everything after the first three bytes. A packet of exactly 3
                // bytes gives an empty payload, and a shorter one makes the array size negative,
                // which throws NegativeArraySizeException.
                int USER_INFO_SIZE = data.length - 3;
                byte[] USER_INFO = new byte[USER_INFO_SIZE];
                System.arraycopy(data, 3, USER_INFO, 0, USER_INFO_SIZE);
                dataMap.put("ppgData", DataParser.parsePairValues(USER_INFO));
                map.put("dicData", dataMap);
                return map;
            }
            case -100:
            case -86:
            case -85:
                return DataParser.parseCmd0x9C(data);
            case 24:
                return DataParser.parseExerciseSummary(data);
            case 25: {
                HashMap map = PacketMapFactory.create("dataType", "30");
                map.put("dataEnd", true);
                HashMap activityDataMap = new HashMap();
                // The result is one status byte, stored unsigned and as a String; the
                // device-settings cases below follow the same pattern.
                activityDataMap.put("enterActivityModeSuccess", "" + DataParser.readUnsigned(data[1], 0));
                map.put("dicData", activityDataMap);
                return map;
            }
            case 65:
                return DataParser.parseCmd0x41(data);
            case 66:
                return DataParser.parseCmd0x42(data);
            case -125: {
                HashMap map = new HashMap();
                HashMap heatDataMap = new HashMap();
                // Bytes 1, 2 and 3 are each read as one unsigned byte, so each value lies in
                // 0..255.
                heatDataMap.put("heartValue", "" + DataParser.readUnsigned(data[1], 0));
                heatDataMap.put("hrvValue", "" + DataParser.readUnsigned(data[2], 0));
                heatDataMap.put("Quality", "" + DataParser.readUnsigned(data[3], 0));
                map.put("dataType", "39");
                map.put("dataEnd", true);
                map.put("dicData", heatDataMap);
                return map;
            }
            case -80: {
                byte getType = data[1];
                // Only sub-codes 0x80 (-128) and 0x81 (-127) produce data type 81. Every other
                // value falls back to a bare data type 79.
                if (-128 != getType && -127 != getType) {
                    HashMap map = PacketMapFactory.create("dataType", "79");
                    map.put("dataEnd", true);
                    map.put("dicData", new HashMap());
                    return map;
                }
                HashMap map = PacketMapFactory.create("dataType", "81");
                map.put("dataEnd", true);
                HashMap hrvDataMap = new HashMap();
                // "Band" is "1" only for 0x81; 0x80 gives "0".
                hrvDataMap.put("Band", -127 != data[1] ? "0" : "1");
                map.put("dicData", hrvDataMap);
                return map;
            }
            case -2:
                return DataParser.buildTypedEmptyData("58");
            case 9:
                return DataParser.parseCmd0x09(data);
            case 11:
                return DataParser.buildTypedEmptyData("8");
            case 16: {
                HashMap map = PacketMapFactory.create("dataType", "35");
                map.put("dataEnd", true);
                map.put("dicData", new HashMap());
                return map;
            }
            case 28:
                return DataParser.buildTypedEmptyData("110");
            case 30:
                return DataParser.buildTypedEmptyData("112");
            case 32:
                return DataParser.buildTypedEmptyData("95");
            case 46:
                return DataParser.buildCmd0x2EResponse();
            case 52: {
                HashMap map = PacketMapFactory.create("dataType", "40");
                map.put("dataEnd", true);
                HashMap allDataMap = new HashMap();
                // Bytes 1 to 6 are rendered with toBcdString and joined as year-month-day
                // hour:minute:second, with "20" added in front of the two-digit year.
                String time = "20" + DataParser.toBcdString(data[1]) + "-" + DataParser.toBcdString(data[2])
                        + "-" + DataParser.toBcdString(data[3]) + " " + DataParser.toBcdString(data[4]) + ":" + DataParser.toBcdString(data[5])
                        + ":" + DataParser.toBcdString(data[6]);
                byte[] ActivityLocationLatitude = new byte[4];
                byte[] ActivityLocationLongitude = new byte[4];
                // The four latitude bytes 9..12 and longitude bytes 14..17 are copied in reverse
                // order before readFloat. For example, data[9] lands at index 3 and data[12] at
                // index 0. Byte 13 is never read, and the count at byte 18 means the packet needs
                // at least 19 bytes.
                for (int i = 0; i < 4; i++) {
                    ActivityLocationLatitude[3 - i] = data[9 + i];
                    ActivityLocationLongitude[3 - i] = data[14 + i];
                }
                allDataMap.put("ActivityLocationTIme", time);
                allDataMap.put("ActivityLocationLatitude", String.valueOf(DataParser.readFloat(ActivityLocationLatitude)));
                allDataMap.put("ActivityLocationLongitude", String.valueOf(DataParser.readFloat(ActivityLocationLongitude)));
                allDataMap.put("KActivityLocationCount", String.valueOf(DataParser.readUnsigned(data[18], 0)));
                // dicData here is the map's toString() text, not the map, so consumers must expect
                // a String for data type 40.
                map.put("dicData", allDataMap.toString());
                return map;
            }
            case 54:
                return DataParser.buildTypedEmptyData("14");
            case 62:
                return DataParser.parseCmd0x3E(data);
            case 68: {
                HashMap map = PacketMapFactory.create("dataType", "48");
                map.put("dataEnd", true);
                StringBuffer buffer = new StringBuffer();
                // Byte 1 is the item count and the items start at byte 2. A trailing comma follows
                // every item, so a count of 2 with values 5 and 7 gives "5,7,", and a count of 0
                // gives "". The packet must hold count + 2 bytes.
                int count = DataParser.readUnsigned(data[1], 0);
                for (int i = 0; i < count; i++) {
                    buffer.append(DataParser.readUnsigned(data[i + 2], 0));
                    buffer.append(",");
                }
                map.put("dicData", buffer.toString());
                return map;
            }
            case 73: {
                HashMap map = PacketMapFactory.create("dataType", "63");
                map.put("dataEnd", true);
                int PACKET_SIZE = 6;
                // The record count divides by 8, but the offset below steps by 6. For a 16-byte
                // packet this gives 2 records that read bytes 1..6 and 7..12.
                int TLT_DATA_SIZE = data.length / (PACKET_SIZE + 2);
                ArrayList<HashMap> temperatureDatas = new ArrayList();
                map.put("dicData", temperatureDatas);
                for (int i = 0; i < TLT_DATA_SIZE; i++) {
                    HashMap temperatureData = new HashMap();
                    int offset = i * PACKET_SIZE;
                    // Each axis is two bytes, read with position arguments 0 and 1 and added
                    // together; Y and Z repeat this on the next two pairs.
                    int arrayX = DataParser.readUnsigned(data[offset + 1], 0) + DataParser.readUnsigned(data[offset + 2], 1);
                    int arrayY = DataParser.readUnsigned(data[offset + 3], 0) + DataParser.readUnsigned(data[offset + 4], 1);
                    int arrayZ = DataParser.readUnsigned(data[offset + 5], 0) + DataParser.readUnsigned(data[offset + 6], 1);
                    // X and Y are stored through ActivityFieldWriter.putPair with their keys, and
                    // Z is put directly; the values stay Integers, not Strings.
                    ActivityFieldWriter.putPair(arrayX, temperatureData, "arrayX", arrayY, "arrayY");
                    temperatureData.put("arrayZ", arrayZ);
                    temperatureDatas.add(temperatureData);
                }
                return map;
            }
            case 75: {
                HashMap map = PacketMapFactory.create("dataType", "7");
                map.put("dataEnd", true);
                HashMap stepGoalMap = new HashMap();
                map.put("dicData", stepGoalMap);
                int arrayBloodValue = 0;
                // Bytes 1..4 are each read with their position (0..3) as the second argument, and
                // the results are summed into one goal value.
                for (int i = 0; i < 4; i++) {
                    arrayBloodValue += DataParser.readUnsigned(data[i + 1], i);
                }
                stepGoalMap.put("stepGoal", String.valueOf(arrayBloodValue));
                return map;
            }
            case 77: {
                HashMap map = PacketMapFactory.create("dataType", "20");
                map.put("dicData", new HashMap());
                map.put("dataEnd", true);
                return map;
            }
            case 90:
                return DataParser.parseCmd0x5A(data);
            case 92: {
                HashMap map = PacketMapFactory.create("dataType", "29");
                map.put("dataEnd", false);
                ArrayList latitudesListMap = new ArrayList();
                map.put("dicData", latitudesListMap);
                int locationValue = data.length;
                // Records are 25 bytes each. Integer division drops a partial tail, and fewer than
                // 25 bytes returns an empty list already marked as ended.
                int GT_DATA_SIZE = locationValue / 25;
                if (GT_DATA_SIZE == 0) {
                    map.put("dataEnd", true);
                    return map;
                }
                NumberFormat locationNum = DataParser.createNumberFormat(1);
                NumberFormat infoNum = DataParser.createNumberFormat(2);
                for (int i = 0; i < GT_DATA_SIZE; i++) {
                    // dataEnd turns true only on the last record, and only if a byte exists just
                    // past it at (i + 1) * 25 + 1 and that byte is 0xFF. For a 51-byte packet,
                    // index 51 is out of range, so dataEnd stays false; a 52-byte packet with
                    // data[51] == 0xFF ends the stream.
                    if (((25 * (i + 1)) + 1) < locationValue && ((data[((i + 1) * 25) + 1] == (byte) 0xFF) && (i == GT_DATA_SIZE - 1))) {
                        map.put("dataEnd", true);
                    }
                    HashMap latitudesMap = new HashMap();
                    StringBuilder timeSb = new StringBuilder("20");
                    int base = i * 25;
                    // Each appendField call adds one timestamp field to timeSb, and the index it
                    // returns is the next byte read. The separators in order are ".", ".", " ",
                    // ":" and ":"; the last field is appended as hex text.
                    int index = ChannelUserListProvider.appendField(data[base + 3], timeSb, ".", base, 4);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ".", base, 5);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, " ", base, 6);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ":", base, 7);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ":", base, 8);
                    String str2 = timeSb.append(DataParser.toHexString(data[index])).toString();

                    // Field offsets inside a record: mode at +9, heart rate at +10, exercise time
                    // at +11..12, steps at +13..14, pace minutes at +15 and seconds at +16,
                    // calories at +17..20 and distance at +21..24.
                    int Sport_model = 9 + (i * 25);
                    int sport_heart_rate = 10 + (i * 25);
                    int sport_time_LE = 11 + (i * 25);
                    int step_hex_LE = 13 + (i * 25);

                    String sportmodel = String.valueOf(DataParser.readUnsigned(data[Sport_model], 0));
                    String Heart_rate = String.valueOf(DataParser.readUnsigned(data[sport_heart_rate], 0));

                    int sportTime = 0, stepValue = 0;
                    // Both two-byte counters are built the same way, with byte n passed position n
                    // and the results added.
                    for (int n = 0; n < 2; n++) {
                        sportTime += DataParser.readUnsigned(data[n + sport_time_LE], n);
                        stepValue += DataParser.readUnsigned(data[n + step_hex_LE], n);
                    }

                    int sport_model_speed_minute = 15 + (i * 25);
                    int sport_model_speed_second = 16 + (i * 25);

                    int sportMinute = DataParser.readUnsigned(data[sport_model_speed_minute], 0);
                    int sportSecond = DataParser.readUnsigned(data[sport_model_speed_second], 0);

                    byte[] calories_LE = new byte[4];
                    // As in case 52, the four float bytes are reversed before readFloat, so byte
                    // +17 becomes calories_LE[3].
                    for (int n = 0; n < 4; n++) {
                        int calories = 17 + n + (i * 25);
                        calories_LE[3 - n] = data[calories];
                    }
                    byte[] distance_LE = new byte[4];
                    for (int n = 0; n < 4; n++) {
                        int distance = 21 + n + (i * 25);
                        distance_LE[3 - n] = data[distance];
                    }
                    float calories = DataParser.readFloat(calories_LE);
                    float distance = DataParser.readFloat(distance_LE);

                    latitudesMap.put("date", str2);
                    latitudesMap.put("sportModel", sportmodel);
                    latitudesMap.put("heartRate", Heart_rate);
                    latitudesMap.put("ExerciseTime", String.valueOf(sportTime));
                    latitudesMap.put("step", String.valueOf(stepValue));
                    // The pace is shown as minutes'seconds" with two digits each, so 5 and 7 give
                    // 05'07".
                    latitudesMap.put("sportModelSpeed", String.format("%02d", sportMinute) + "'" + String.format("%02d", sportSecond) + "\"");
                    // Distance uses the formatter built with argument 2, and calories the one
                    // built with argument 1, despite the variable names.
                    latitudesMap.put("distance", infoNum.format(distance));
                    latitudesMap.put("calories", locationNum.format(calories));
                    latitudesListMap.add(latitudesMap);
                }
                return map;
            }
            case 113:
                return DataParser.buildTypedEmptyData("71");
            case 120: {
                int status = DataParser.readUnsigned(data[1], 0);
                int type = DataParser.readUnsigned(data[2], 0);
                // Any nonzero status byte returns data type 103 whatever the type byte holds. With
                // status 0, types 1 to 5 each map to their own code, and any other type breaks out
                // to the final throw.
                if (status != 0) {
                    return DataParser.buildTypedEmptyData("103");
                }
                if (type == 1) {
                    return DataParser.buildTypedEmptyData("102");
                } else if (type == 2) {
                    return DataParser.buildTypedEmptyData("107");
                } else if (type == 3) {
                    return DataParser.buildTypedEmptyData("104");
                } else if (type == 4) {
                    return DataParser.buildTypedEmptyData("106");
                } else if (type == 5) {
                    return DataParser.buildTypedEmptyData("105");
                }
                break;
            }
            case 34:
                return DataParser.parseCmd0x22(data);
            case 35:
                return DataParser.parseCmd0x23(data);
            case 36: {
                HashMap array1 = new HashMap();
                HashMap dicPair = new HashMap();
                // The index is concatenated as a signed byte, so 0xFF is stored as "-1", not
                // "255".
                dicPair.put("index", "" + data[1]);
                array1.put("dataType", "46");
                array1.put("dataEnd", true);
                array1.put("dicData", dicPair);
                return array1;
            }
            case 37:
                return DataParser.buildTypedEmptyData("22");
            case 38:
                return DataParser.parseCmd0x26(data);
            case 39:
                return DataParser.parseCmd0x27(data);
            case 40: {
                HashMap map = new HashMap();
                byte appTest = data[1];
                // Only sub-codes 1, 2 and 3 are accepted. Anything else breaks out of the switch
                // and parse throws.
                if (appTest == 0x01) {
                    map.put("dataType", "76");
                    map.put("dataEnd", true);
                    map.put("dicData", new HashMap());
                    return map;
                } else if (appTest == 0x02) {
                    map.put("dataType", "77");
                    map.put("dataEnd", true);
                    map.put("dicData", new HashMap());
                    return map;
                } else if (appTest == 0x03) {
                    map.put("dataType", "78");
                    map.put("dataEnd", true);
                    map.put("dicData", new HashMap());
                    return map;
                }
                break;
            }
            case 41:
                return DataParser.parseCmd0x29(data);
            case 42:
                return DataParser.buildTypedEmptyData("17");
            case 43:
                return DataParser.parseCmd0x2B(data);
            case 81:
                return DataParser.parseCmd0x51(data);
            case 82:
                // The flag is read on every call, so changing it affects the next parse without
                // any reset.
                if (disableFeature82) {
                    return DataParser.buildTypedEmptyData("93");
                }
                return DataParser.parseHourlyStepRecords(data);
            case 83:
                if (disableFeature83) {
                    return DataParser.buildTypedEmptyData("94");
                }
                return DataParser.parseSleepRecords(data);
            case 84:
                if (disableFeature84) {
                    return DataParser.buildTypedEmptyData("90");
                }
                return DataParser.parseDynamicHeartRate(data);
            case 85:
                if (disableFeature85) {
                    return DataParser.buildTypedEmptyData("89");
                }
                return DataParser.parseOnceHeartRate(data);
            case 86: {
                HashMap map = PacketMapFactory.create("dataType", "72");
                map.put("dataEnd", true);
                // Unlike most empty replies, dicData here is an empty ArrayList rather than a
                // HashMap.
                map.put("dicData", new ArrayList());
                return map;
            }
            case 87:
                return DataParser.parseCmd0x57(data);
            case 96: {
                HashMap map = PacketMapFactory.create("dataType", "55");
                map.put("dataEnd", false);
                ArrayList boArrayList = new ArrayList();
                map.put("dicData", boArrayList);
                // Records are 10 bytes each. Fewer than 10 bytes returns an empty, ended list
                // right away.
                int BO_DATA_SIZE = data.length / 10;
                if (BO_DATA_SIZE == 0) {
                    map.put("dataEnd", true);
                    return map;
                }
                for (int i = 0; i < BO_DATA_SIZE; i++) {
                    // The end test looks at the packet's final byte, not at the current record, so
                    // it gives the same answer on every pass; one final 0xFF marks the whole batch
                    // as ended.
                    if (data[data.length - 1] == (byte) 0xFF) {
                        map.put("dataEnd", true);
                    }
                    HashMap boHashMap = new HashMap();
                    StringBuilder timeSb = new StringBuilder("20");
                    int base = i * 10;
                    int index = ChannelUserListProvider.appendField(data[base + 3], timeSb, ".", base, 4);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ".", base, 5);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, " ", base, 6);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ":", base, 7);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ":", base, 8);
                    boHashMap.put("date", timeSb.append(DataParser.toHexString(data[index])).toString());
                    // The reading is the unsigned byte at record offset +9, so a 20-byte packet
                    // yields two records that use bytes up to index 19.
                    boHashMap.put("Blood_oxygen", String.valueOf(DataParser.readUnsigned(data[base + 9], 0)));
                    boArrayList.add(boHashMap);
                }
                return map;
            }
            case 97: {
                HashMap map = PacketMapFactory.create("dataType", "54");
                map.put("dataEnd", true);
                map.put("dicData", new HashMap());
                return map;
            }
            case 98: {
                HashMap map = new HashMap();
                ArrayList atArrayList = new ArrayList();
                map.put("dataType", "59");
                map.put("dataEnd", false);
                map.put("dicData", atArrayList);
                // Records are 11 bytes. dataEnd is already set before the loop, and the loop
                // repeats the same final-byte test, so a list with records ends exactly when the
                // last byte is 0xFF.
                int AT_DATA_SIZE = data.length / 11;
                if (AT_DATA_SIZE == 0) {
                    map.put("dataEnd", true);
                } else if (data[data.length - 1] == (byte) 0xFF) {
                    map.put("dataEnd", true);
                }
                NumberFormat numberFormat = DataParser.createNumberFormat(1);
                for (int i = 0; i < AT_DATA_SIZE; i++) {
                    if (data[data.length - 1] == (byte) 0xFF) {
                        map.put("dataEnd", true);
                    }
                    HashMap atHashMap = new HashMap();
                    StringBuilder timeSb = new StringBuilder("20");
                    int base = i * 11;
                    // This timestamp uses TimeTextAppender rather than ChannelUserListProvider,
                    // and its final field is rendered with toBcdString instead of toHexString.
                    int index = TimeTextAppender.appendField(data[base + 3], timeSb, ".", base, 4);
                    index = TimeTextAppender.appendField(data[index], timeSb, ".", base, 5);
                    index = TimeTextAppender.appendField(data[index], timeSb, " ", base, 6);
                    index = TimeTextAppender.appendField(data[index], timeSb, ":", base, 7);
                    index = TimeTextAppender.appendField(data[index], timeSb, ":", base, 8);
                    String timeValue = timeSb.append(DataParser.toBcdString(data[index])).toString();

                    int firstIndex = 9 + (i * 11);
                    int secondIndex = 10 + (i * 11);
                    int firstValue = DataParser.readUnsigned(data[firstIndex], 0);
                    int secondValue = DataParser.readUnsigned(data[secondIndex], 1);
                    // The two bytes at record offsets +9 and +10 are combined and scaled by 0.1,
                    // so a combined value of 365 is formatted from 36.5F.
                    int axillaryTemperatureValue = firstValue + secondValue;
                    atHashMap.put("date", timeValue);
                    atHashMap.put("temperature", numberFormat.format((axillaryTemperatureValue) * 0.1F));
                    atArrayList.add(atHashMap);
                }
                return map;
            }
            case 100: {
                HashMap map = PacketMapFactory.create("dataType", "56");
                map.put("dataEnd", true);
                HashMap hashMap = new HashMap();
                int scanInterval = DataParser.readUnsigned(data[2], 0);
                int scanTime = DataParser.readUnsigned(data[3], 0);
                // Signal strength is kept as a signed byte, so 0xC4 is stored as "-60", while
                // interval and time are unsigned.
                int signalStrength = data[4];
                hashMap.put("scanInterval", "" + scanInterval);
                hashMap.put("scanTime", "" + scanTime);
                hashMap.put("signalStrength", "" + signalStrength);
                map.put("dicData", hashMap);
                return map;
            }
            case 101: {
                HashMap map = PacketMapFactory.create("dataType", "62");
                map.put("dataEnd", false);
                ArrayList aatArrayList = new ArrayList();
                map.put("dicData", aatArrayList);
                // Same 11-byte layout and end-of-stream rule as case 98; only the data type and
                // the result key differ.
                int AAT_DATA_SIZE = data.length / 11;
                if (AAT_DATA_SIZE == 0) {
                    map.put("dataEnd", true);
                } else if (data[data.length - 1] == (byte) 0xFF) {
                    map.put("dataEnd", true);
                }
                NumberFormat aatNumberFormat = DataParser.createNumberFormat(1);
                for (int i = 0; i < AAT_DATA_SIZE; i++) {
                    if (data[data.length - 1] == (byte) 0xFF) {
                        map.put("dataEnd", true);
                    }
                    HashMap aatHashMap = new HashMap();
                    StringBuilder timeSb = new StringBuilder("20");
                    int base = i * 11;
                    int index = TimeTextAppender.appendField(data[base + 3], timeSb, ".", base, 4);
                    index = TimeTextAppender.appendField(data[index], timeSb, ".", base, 5);
                    index = TimeTextAppender.appendField(data[index], timeSb, " ", base, 6);
                    index = TimeTextAppender.appendField(data[index], timeSb, ":", base, 7);
                    index = TimeTextAppender.appendField(data[index], timeSb, ":", base, 8);
                    String timeValue = timeSb.append(DataParser.toBcdString(data[index])).toString();
                    int firstIndex = 9 + (i * 11);
                    int firstValue = DataParser.readUnsigned(data[firstIndex], 0);
                    int secondIndex = 10 + (i * 11);
                    int secondValue = DataParser.readUnsigned(data[secondIndex], 1);
                    // The combined two-byte reading is again tenths of a unit before formatting.
                    int referenceTemperatureValue = firstValue + secondValue;
                    aatHashMap.put("date", timeValue);
                    aatHashMap.put("axillaryTemperature", aatNumberFormat.format((referenceTemperatureValue) * 0.1F));
                    aatArrayList.add(aatHashMap);
                }
                return map;
            }
            case 102: {
                HashMap map = PacketMapFactory.create("dataType", "68");
                map.put("dataEnd", false);
                ArrayList listMap = new ArrayList();
                map.put("dicData", listMap);
                // Same 10-byte layout and final-byte end rule as case 96, stored under data type
                // 68.
                int LT_DATA_SIZE = data.length / 10;
                if (LT_DATA_SIZE == 0) {
                    map.put("dataEnd", true);
                    return map;
                }
                for (int i = 0; i < LT_DATA_SIZE; i++) {
                    if (data[data.length - 1] == (byte) 0xFF) {
                        map.put("dataEnd", true);
                    }
                    HashMap networkMap = new HashMap();
                    StringBuilder timeSb = new StringBuilder("20");
                    int base = i * 10;
                    int index = ChannelUserListProvider.appendField(data[base + 3], timeSb, ".", base, 4);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ".", base, 5);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, " ", base, 6);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ":", base, 7);
                    index = ChannelUserListProvider.appendField(data[index], timeSb, ":", base, 8);
                    networkMap.put("date", timeSb.append(DataParser.toHexString(data[index])).toString());
                    networkMap.put("Blood_oxygen", String.valueOf(DataParser.readUnsigned(data[base + 9], 0)));
                    listMap.add(networkMap);
                }
                return map;
            }
            case 1: {
                HashMap map = PacketMapFactory.create("dataType", "1");
                map.put("dataEnd", true);
                HashMap lengthMap = new HashMap();
                map.put("dicData", lengthMap);
                lengthMap.put("KPhoneDataLength", String.valueOf(DataParser.readUnsigned(data[1], 0)));
                return map;
            }
            case 2:
                return DataParser.buildTypedEmptyData("3");
            case 3:
                return DataParser.buildTypedEmptyData("5");
            case 4: {
                HashMap map = PacketMapFactory.create("dataType", "4");
                map.put("dataEnd", true);
                HashMap localMap2 = new HashMap();
                map.put("dicData", localMap2);
                localMap2.put("distancUnit", String.valueOf(DataParser.readUnsigned(data[1], 0)));
                localMap2.put("timeUnit", String.valueOf(DataParser.readUnsigned(data[2], 0)));
                localMap2.put("wristOn", String.valueOf(DataParser.readUnsigned(data[3], 0)));
                localMap2.put("temperatureUnit", String.valueOf(DataParser.readUnsigned(data[4], 0)));
                localMap2.put("NightMode", String.valueOf(DataParser.readUnsigned(data[5], 0)));
                // Bytes 6, 7, 8 and 10 are skipped. The reply needs at least 15 bytes, because
                // byte 14 is the last one read.
                localMap2.put("baseHeartRate", String.valueOf(DataParser.readUnsigned(data[9], 0)));
                localMap2.put("dcreenBrightness", String.valueOf(DataParser.readUnsigned(data[11], 0)));
                localMap2.put("dialinterface", String.valueOf(DataParser.readUnsigned(data[12], 0)));
                localMap2.put("SocialDistancedwitch", String.valueOf(DataParser.readUnsigned(data[13], 0)));
                localMap2.put("ChineseOrEnglish", String.valueOf(DataParser.readUnsigned(data[14], 0)));
                return map;
            }
            case 5: {
                HashMap map = PacketMapFactory.create("dataType", "6");
                map.put("dataEnd", true);
                map.put("dicData", new HashMap());
                return map;
            }
            case 6: {
                HashMap map = new HashMap();
                HashMap typeMap = new HashMap();
                // Only a zero byte gives "Manual"; any other value gives "automatic".
                typeMap.put("Type", data[1] == 0 ? "Manual" : "automatic");
                map.put("dicData", typeMap);
                map.put("dataType", "61");
                map.put("dataEnd", true);
                return map;
            }
            case 18: {
                HashMap map = PacketMapFactory.create("dataType", "12");
                map.put("dicData", new HashMap());
                map.put("dataEnd", true);
                return map;
            }
            case 19: {
                HashMap map = PacketMapFactory.create("dataType", "9");
                map.put("dataEnd", true);
                HashMap batteryMap = new HashMap();
                map.put("dicData", batteryMap);
                batteryMap.put("batteryLevel", String.valueOf(DataParser.readUnsigned(data[1], 0)));
                return map;
            }
            case 20: {
                HashMap map = PacketMapFactory.create("dataType", "47");
                map.put("dataEnd", true);
                map.put("dicData", new HashMap());
                return map;
            }
            case 21: {
                HashMap map = PacketMapFactory.create("dataType", "44");
                map.put("dataEnd", true);
                map.put("dicData", new HashMap());
                return map;
            }
            case 22: {
                HashMap map = new HashMap();
                HashMap funMap = new HashMap();
                // Byte 1 selects the event group and byte 2 its action, but byte 2 is read only
                // for groups 1 to 4. An unknown group or action leaves funMap empty, yet the reply
                // is still returned as data type 31 and nothing is thrown.
                byte finfunction = data[1];
                if (finfunction == -2) {
                    funMap.put("type", "SOS");
                } else if (finfunction == 1) {
                    funMap.put("type", data[2] == 0 ? "HangUp" : "Telephone");
                } else if (finfunction == 2) {
                    funMap.put("type", data[2] == 0 ? "Photograph" : "CanclePhotograph");
                } else if (finfunction == 3) {
                    byte music = data[2];
                    if (music == 0) {
                        funMap.put("type", "Suspend");
                    } else if (music == 1) {
                        funMap.put("type", "Play");
                    } else if (music == 2) {
                        funMap.put("type", "LastSong");
                    } else if (music == 3) {
                        funMap.put("type", "NextSong");
                    } else if (music == 4) {
                        funMap.put("type", "VolumeReduction");
                    } else if (music == 5) {
                        funMap.put("type", "VolumeUp");
                    }
                } else if (finfunction == 4) {
                    byte findPhone = data[2];
                    if (findPhone == 1) {
                        funMap.put("type", "FindYourPhone");
                    } else if (findPhone == 2) {
                        funMap.put("type", "Cancle_FindPhone");
                    }
                }
                map.put("dicData", funMap);
                map.put("dataType", "31");
                map.put("dataEnd", true);
                return map;
            }
            case 56: {
                // A correction value is decoded only when both bytes 2 and 3 are nonzero.
                // Otherwise the packet is parsed as an exercise summary, as for command 24, so for
                // example a value with byte 2 equal to 0 takes that path.
                if (data[2] != 0 && data[3] != 0) {
                    HashMap map = PacketMapFactory.create("dataType", "43");
                    map.put("dataEnd", true);
                    HashMap TemperatureMap = new HashMap();
                    map.put("dicData", TemperatureMap);
                    byte[] bytes = new byte[2];
                    bytes[0] = data[3];
                    bytes[1] = data[2];
                    // Byte 3 is the high byte and byte 2 the low byte. The short cast makes the
                    // value signed, so byte 3 = 0xFF and byte 2 = 0xF6 give 0xFFF6, stored as
                    // "-10".
                    int value = bytes[1] & 0xff | ((bytes[0] << 8) & 0xff00);
                    TemperatureMap.put("TemperatureCorrectionValue", String.valueOf((short) value));
                    return map;
                }
                return DataParser.parseExerciseSummary(data);
            }
            case 57: {
                HashMap map = PacketMapFactory.create("dataType", "64");
                map.put("dataEnd", true);
                ArrayList HRV_DATA_SIZE = new ArrayList();
                map.put("dicData", HRV_DATA_SIZE);
                // The payload after byte 3 is read as two-byte pairs. An odd trailing byte is
                // ignored, and a packet shorter than 3 bytes throws NegativeArraySizeException.
                int hrvDataLength = data.length - 3;
                byte hrvDataIndex[] = new byte[hrvDataLength];
                System.arraycopy(data, 3, hrvDataIndex, 0, hrvDataLength);
                for (int i = 0; i < hrvDataLength / 2; i++) {
                    HashMap hrvHashMap = new HashMap();
                    int firstIndex = i * 2;
                    int firstValue = DataParser.readUnsigned(hrvDataIndex[firstIndex], 0);
                    int secondValue = DataParser.readUnsigned(hrvDataIndex[firstIndex + 1], 1);
                    int hrvValue = firstValue + secondValue;
                    // Each entry's "dataType" is the raw Byte from data[1], not a String code like
                    // the outer map, and the sample is stored as an Integer.
                    hrvHashMap.put("dataType", data[1]);
                    hrvHashMap.put("arrayPpgRawData", hrvValue);
                    HRV_DATA_SIZE.add(hrvHashMap);
                }
                return map;
            }
            default:
                break;
        }
        // Reached for unknown commands and for the unmatched sub-codes of 40 and 120; the
        // exception carries no message.
        throw new Exception();
    }

    // Stores the sum of all preceding bytes in the last byte.
    public static void setChecksum(byte[] date) {
        int checksum = 0;
        // The last byte is left out of the sum, so a checksum already stored there does not affect
        // the new one. The signed bytes are added and only the low 8 bits are kept: {1, 2, -1, 0}
        // sums to 2, so the last byte becomes 2. An empty array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < date.length - 1; i++) {
            checksum += date[i];
        }
        date[date.length - 1] = (byte) (checksum & 0xff);
    }

    // Writes the date and time of "y-M-d H:m:s" (or "y.M.d H:m:s") into bytes 4..9.
    public static void fillDateTime(String str, byte[] data) {
        // Strings that are null, empty or 8 characters or fewer leave data untouched. The target
        // array must hold at least 10 bytes.
        if (!TextUtils.isEmpty(str) && str.length() > 8) {
            String[] dateTime = str.split(" ");
            String dateStr = dateTime[0];
            // The separator is chosen by searching the whole string for "-", so a "-" anywhere
            // sends the date part through a "-" split. A string without a space, or with fewer
            // than three parts, throws ArrayIndexOutOfBoundsException, and a non-numeric part
            // throws NumberFormatException.
            String regex = str.contains("-") ? "-" : "\\.";
            int year = Integer.parseInt(dateStr.split(regex)[0]);
            int month = Integer.parseInt(dateStr.split(regex)[1]);
            int day = Integer.parseInt(dateStr.split(regex)[2]);
            String tString = dateTime[1];
            int hour = Integer.parseInt(tString.split(":")[0]);
            int minute = Integer.parseInt(tString.split(":")[1]);
            int second = Integer.parseInt(tString.split(":")[2]);
            // The year is parsed as written and passed whole to DataParser.toByte, like the other
            // five fields; the resulting int is then narrowed to a byte.
            data[4] = (byte) DataParser.toByte(year);
            data[5] = (byte) DataParser.toByte(month);
            data[6] = (byte) DataParser.toByte(day);
            data[7] = (byte) DataParser.toByte(hour);
            data[8] = (byte) DataParser.toByte(minute);
            data[9] = (byte) DataParser.toByte(second);
        }
    }
}
