/*
 * Maps the reply status numbers 0 through 4 to enum constants and back. forNumber holds the only
 * table; valueOf, the value map and the verifier all route through it, so a number it does not
 * list is unknown everywhere at once. UNRECOGNIZED stands for a number outside that list and has
 * no number that callers may read.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code unnamed.CommandsMessage.CMD_reply_status}
 */
public enum CommandsMessage$CMD_reply_status
    implements Internal.EnumLite {
  /**
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <code>SUCCESS = 1;</code>
   */
  SUCCESS(1),
  /**
   * <code>SUCCESS_NO_DATA = 2;</code>
   */
  SUCCESS_NO_DATA(2),
  /**
   * <code>INVALID_ARGS = 3;</code>
   */
  INVALID_ARGS(3),
  /**
   * <code>NOT_SUPPORTED = 4;</code>
   */
  NOT_SUPPORTED(4),
  /**
   * The -1 here never comes back from forNumber, which returns null for -1, and getNumber rejects
   * this constant, so -1 never round-trips.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <code>SUCCESS = 1;</code>
   */
  public static final int SUCCESS_VALUE = 1;
  /**
   * <code>SUCCESS_NO_DATA = 2;</code>
   */
  public static final int SUCCESS_NO_DATA_VALUE = 2;
  /**
   * <code>INVALID_ARGS = 3;</code>
   */
  public static final int INVALID_ARGS_VALUE = 3;
  /**
   * <code>NOT_SUPPORTED = 4;</code>
   */
  public static final int NOT_SUPPORTED_VALUE = 4;


  @Override
  public final int getNumber() {
    // Throwing keeps -1 from leaking out as a real status; every other constant returns the number
    // it was built with, e.g. INVALID_ARGS gives 3.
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
  public static CommandsMessage$CMD_reply_status valueOf(int value) {
    return forNumber(value);
  }

  public static CommandsMessage$CMD_reply_status forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return SUCCESS;
      case 2: return SUCCESS_NO_DATA;
      case 3: return INVALID_ARGS;
      case 4: return NOT_SUPPORTED;
      // Any number outside 0..4, including -1 and other negatives, yields null rather than
      // UNRECOGNIZED, so callers must handle null.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<CommandsMessage$CMD_reply_status>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      CommandsMessage$CMD_reply_status> internalValueMap =
        new Internal.EnumLiteMap<CommandsMessage$CMD_reply_status>() {
          @Override
          public CommandsMessage$CMD_reply_status findValueByNumber(int number) {
            return CommandsMessage$CMD_reply_status.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return CommandsMessage$CMD_reply_statusVerifier.INSTANCE;
  }

  public static final class CommandsMessage$CMD_reply_statusVerifier implements
  Internal.EnumVerifier {
    public static final CommandsMessage$CMD_reply_statusVerifier
    INSTANCE = new CommandsMessage$CMD_reply_statusVerifier();

    @Override
    public final boolean isInRange(int number) {
      // True only for 0..4: 4 is in range, while 5 and -1 are not, because the test is whether
      // forNumber gives null.
      return CommandsMessage$CMD_reply_status.forNumber(number) != null;
    }
  };


  private final int value;

  CommandsMessage$CMD_reply_status(int value) {
    this.value = value;
  }
}
