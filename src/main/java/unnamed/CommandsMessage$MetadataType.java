/*
 * Maps the metadata kind numbers 0 through 7 to enum constants and back, in the same shape as the
 * reply status enum. forNumber holds the only table; valueOf, the value map and the verifier defer
 * to it, so a new kind needs both a constant and a matching case there. UNRECOGNIZED marks a
 * number outside the table and has no readable number.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code unnamed.CommandsMessage.MetadataType}
 */
public enum CommandsMessage$MetadataType
    implements Internal.EnumLite {
  /**
   * <code>POD_SERIAL_NUMBER = 0;</code>
   */
  POD_SERIAL_NUMBER(0),
  /**
   * <code>HW_VERSION = 1;</code>
   */
  HW_VERSION(1),
  /**
   * <code>PRODUCTION_METADATA = 2;</code>
   */
  PRODUCTION_METADATA(2),
  /**
   * <code>FW_TARGET = 3;</code>
   */
  FW_TARGET(3),
  /**
   * <code>FLASH_PERSISTENT_STORAGE = 4;</code>
   */
  FLASH_PERSISTENT_STORAGE(4),
  /**
   * <code>BOOTLOADER_VERSION = 5;</code>
   */
  BOOTLOADER_VERSION(5),
  /**
   * <code>CRC = 6;</code>
   */
  CRC(6),
  /**
   * <code>MAC_ADDR = 7;</code>
   */
  MAC_ADDR(7),
  /**
   * forNumber(-1) returns null, not this constant, and getNumber refuses it, so its -1 is never
   * handed out as a kind.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>POD_SERIAL_NUMBER = 0;</code>
   */
  public static final int POD_SERIAL_NUMBER_VALUE = 0;
  /**
   * <code>HW_VERSION = 1;</code>
   */
  public static final int HW_VERSION_VALUE = 1;
  /**
   * <code>PRODUCTION_METADATA = 2;</code>
   */
  public static final int PRODUCTION_METADATA_VALUE = 2;
  /**
   * <code>FW_TARGET = 3;</code>
   */
  public static final int FW_TARGET_VALUE = 3;
  /**
   * <code>FLASH_PERSISTENT_STORAGE = 4;</code>
   */
  public static final int FLASH_PERSISTENT_STORAGE_VALUE = 4;
  /**
   * <code>BOOTLOADER_VERSION = 5;</code>
   */
  public static final int BOOTLOADER_VERSION_VALUE = 5;
  /**
   * <code>CRC = 6;</code>
   */
  public static final int CRC_VALUE = 6;
  /**
   * <code>MAC_ADDR = 7;</code>
   */
  public static final int MAC_ADDR_VALUE = 7;


  @Override
  public final int getNumber() {
    // Guarding here stops -1 from leaking out as a real kind; the listed constants return their
    // own number, e.g. MAC_ADDR gives 7.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static CommandsMessage$MetadataType valueOf(int value) {
    return forNumber(value);
  }

  public static CommandsMessage$MetadataType forNumber(int value) {
    switch (value) {
      case 0: return POD_SERIAL_NUMBER;
      case 1: return HW_VERSION;
      case 2: return PRODUCTION_METADATA;
      case 3: return FW_TARGET;
      case 4: return FLASH_PERSISTENT_STORAGE;
      case 5: return BOOTLOADER_VERSION;
      case 6: return CRC;
      case 7: return MAC_ADDR;
      // Numbers above 7 or below 0 give null rather than UNRECOGNIZED, so a caller looking up an
      // unlisted number must check for null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<CommandsMessage$MetadataType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      CommandsMessage$MetadataType> internalValueMap =
        new Internal.EnumLiteMap<CommandsMessage$MetadataType>() {
          @Override
          public CommandsMessage$MetadataType findValueByNumber(int number) {
            // The lookup handed out by internalGetValueMap gives the same answers as forNumber,
            // null included, because it only delegates.
            return CommandsMessage$MetadataType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return CommandsMessage$MetadataTypeVerifier.INSTANCE;
  }

  public static final class CommandsMessage$MetadataTypeVerifier implements
  Internal.EnumVerifier {
    public static final CommandsMessage$MetadataTypeVerifier
    INSTANCE = new CommandsMessage$MetadataTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
      // Accepts exactly 0..7: 7 passes, while 8 and -1 fail, since the test is whether forNumber
      // gives null.
      return CommandsMessage$MetadataType.forNumber(number) != null;
    }
  };


  private final int value;

  /**
   * Each constant keeps the number passed here; getNumber returns it for every constant except
   * UNRECOGNIZED.
   */
  CommandsMessage$MetadataType(int value) {
    this.value = value;
  }
}
