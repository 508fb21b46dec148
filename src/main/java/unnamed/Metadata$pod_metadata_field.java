package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Metadata$pod_metadata_field extends GeneratedMessageLite<Metadata$pod_metadata_field, Metadata$pod_metadata_field.Builder> implements MessageLiteOrBuilder {
    public static final int BOOTLOADER_VERSION_FIELD_NUMBER = 6;
    public static final int CRC_FIELD_NUMBER = 7;
    private static final Metadata$pod_metadata_field DEFAULT_INSTANCE;
    public static final int FLASH_PERSISTENT_STORAGE_FIELD_NUMBER = 5;
    public static final int FW_TARGET_FIELD_NUMBER = 4;
    public static final int HW_VERSION_FIELD_NUMBER = 2;
    public static final int MAC_FIELD_NUMBER = 8;
    private static volatile Parser<Metadata$pod_metadata_field> PARSER = null;
    public static final int POD_SERIAL_NUMBER_FIELD_NUMBER = 1;
    public static final int PRODUCTION_METADATA_FIELD_NUMBER = 3;
    private Object metadata_;
    private int metadataCase_ = 0;

    public enum MetadataCase {
        POD_SERIAL_NUMBER(1),
        HW_VERSION(2),
        PRODUCTION_METADATA(3),
        FW_TARGET(4),
        FLASH_PERSISTENT_STORAGE(5),
        BOOTLOADER_VERSION(6),
        CRC(7),
        MAC(8),
        METADATA_NOT_SET(0);
        
        private final int value;

        private MetadataCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static MetadataCase valueOf(int value) {
            return forNumber(value);
        }

        public static MetadataCase forNumber(int value) {
            if (value == 0) {
                return METADATA_NOT_SET;
            }
            switch (value) {
                case 1:
                    return POD_SERIAL_NUMBER;
                case 2:
                    return HW_VERSION;
                case 3:
                    return PRODUCTION_METADATA;
                case 4:
                    return FW_TARGET;
                case 5:
                    return FLASH_PERSISTENT_STORAGE;
                case 6:
                    return BOOTLOADER_VERSION;
                case 7:
                    return CRC;
                case 8:
                    return MAC;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Metadata$pod_metadata_field, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Metadata$pod_metadata_field.defaultInstanceForBuilder());
        }
    }

    private Metadata$pod_metadata_field() {
    }

    public static Metadata$pod_metadata_field defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public MetadataCase getMetadataCase() {
        return MetadataCase.forNumber(this.metadataCase_);
    }

    private void clearMetadata() {
        this.metadataCase_ = 0;
        this.metadata_ = null;
    }

    public boolean hasPodSerialNumber() {
        return this.metadataCase_ == 1;
    }

    public Metadata$msg_pod_serial_number getPodSerialNumber() {
        if (this.metadataCase_ == 1) {
            return (Metadata$msg_pod_serial_number) this.metadata_;
        }
        return Metadata$msg_pod_serial_number.getDefaultInstance();
    }

    private void setPodSerialNumber(Metadata$msg_pod_serial_number value) {
        value.getClass();
        this.metadata_ = value;
        this.metadataCase_ = 1;
    }

    private void mergePodSerialNumber(Metadata$msg_pod_serial_number value) {
        value.getClass();
        if (this.metadataCase_ != 1 || this.metadata_ == Metadata$msg_pod_serial_number.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            this.metadata_ = ((Metadata$msg_pod_serial_number.Builder) Metadata$msg_pod_serial_number.newBuilder((Metadata$msg_pod_serial_number) this.metadata_).mergeFrom(value)).buildPartial();
        }
        this.metadataCase_ = 1;
    }

    private void clearPodSerialNumber() {
        if (this.metadataCase_ == 1) {
            this.metadataCase_ = 0;
            this.metadata_ = null;
        }
    }

    public boolean hasHwVersion() {
        return this.metadataCase_ == 2;
    }

    public Metadata$msg_hw_version getHwVersion() {
        if (this.metadataCase_ == 2) {
            return (Metadata$msg_hw_version) this.metadata_;
        }
        return Metadata$msg_hw_version.getDefaultInstance();
    }

    private void setHwVersion(Metadata$msg_hw_version value) {
        value.getClass();
        this.metadata_ = value;
        this.metadataCase_ = 2;
    }

    private void mergeHwVersion(Metadata$msg_hw_version value) {
        value.getClass();
        if (this.metadataCase_ != 2 || this.metadata_ == Metadata$msg_hw_version.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            this.metadata_ = ((Metadata$msg_hw_version.HwVersionBuilder) Metadata$msg_hw_version.newBuilder((Metadata$msg_hw_version) this.metadata_).mergeFrom(value)).buildPartial();
        }
        this.metadataCase_ = 2;
    }

    private void clearHwVersion() {
        if (this.metadataCase_ == 2) {
            this.metadataCase_ = 0;
            this.metadata_ = null;
        }
    }

    public boolean hasProductionMetadata() {
        return this.metadataCase_ == 3;
    }

    public Metadata$msg_production_metadata getProductionMetadata() {
        if (this.metadataCase_ == 3) {
            return (Metadata$msg_production_metadata) this.metadata_;
        }
        return Metadata$msg_production_metadata.getDefaultInstance();
    }

    private void setProductionMetadata(Metadata$msg_production_metadata value) {
        value.getClass();
        this.metadata_ = value;
        this.metadataCase_ = 3;
    }

    private void mergeProductionMetadata(Metadata$msg_production_metadata value) {
        value.getClass();
        if (this.metadataCase_ != 3 || this.metadata_ == Metadata$msg_production_metadata.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            this.metadata_ = ((Metadata$msg_production_metadata.Builder) Metadata$msg_production_metadata.newBuilder((Metadata$msg_production_metadata) this.metadata_).mergeFrom(value)).buildPartial();
        }
        this.metadataCase_ = 3;
    }

    private void clearProductionMetadata() {
        if (this.metadataCase_ == 3) {
            this.metadataCase_ = 0;
            this.metadata_ = null;
        }
    }

    public boolean hasFwTarget() {
        return this.metadataCase_ == 4;
    }

    public Metadata$msg_fw_target getFwTarget() {
        if (this.metadataCase_ == 4) {
            return (Metadata$msg_fw_target) this.metadata_;
        }
        return Metadata$msg_fw_target.getDefaultInstance();
    }

    private void setFwTarget(Metadata$msg_fw_target value) {
        value.getClass();
        this.metadata_ = value;
        this.metadataCase_ = 4;
    }

    private void mergeFwTarget(Metadata$msg_fw_target value) {
        value.getClass();
        if (this.metadataCase_ != 4 || this.metadata_ == Metadata$msg_fw_target.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            this.metadata_ = ((Metadata$msg_fw_target.FwTargetBuilder) Metadata$msg_fw_target.newBuilder((Metadata$msg_fw_target) this.metadata_).mergeFrom(value)).buildPartial();
        }
        this.metadataCase_ = 4;
    }

    private void clearFwTarget() {
        if (this.metadataCase_ == 4) {
            this.metadataCase_ = 0;
            this.metadata_ = null;
        }
    }

    public boolean hasFlashPersistentStorage() {
        return this.metadataCase_ == 5;
    }

    public Metadata$msg_flash_persistent_storage_address getFlashPersistentStorage() {
        if (this.metadataCase_ == 5) {
            return (Metadata$msg_flash_persistent_storage_address) this.metadata_;
        }
        return Metadata$msg_flash_persistent_storage_address.getDefaultInstance();
    }

    private void setFlashPersistentStorage(Metadata$msg_flash_persistent_storage_address value) {
        value.getClass();
        this.metadata_ = value;
        this.metadataCase_ = 5;
    }

    private void mergeFlashPersistentStorage(Metadata$msg_flash_persistent_storage_address value) {
        value.getClass();
        if (this.metadataCase_ != 5 || this.metadata_ == Metadata$msg_flash_persistent_storage_address.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            this.metadata_ = ((Metadata$msg_flash_persistent_storage_address.FlashPersistentStorageAddressBuilder) Metadata$msg_flash_persistent_storage_address.newBuilder((Metadata$msg_flash_persistent_storage_address) this.metadata_).mergeFrom(value)).buildPartial();
        }
        this.metadataCase_ = 5;
    }

    private void clearFlashPersistentStorage() {
        if (this.metadataCase_ == 5) {
            this.metadataCase_ = 0;
            this.metadata_ = null;
        }
    }

    public boolean hasBootloaderVersion() {
        return this.metadataCase_ == 6;
    }

    public Metadata$msg_bootloader_version getBootloaderVersion() {
        if (this.metadataCase_ == 6) {
            return (Metadata$msg_bootloader_version) this.metadata_;
        }
        return Metadata$msg_bootloader_version.getDefaultInstance();
    }

    private void setBootloaderVersion(Metadata$msg_bootloader_version value) {
        value.getClass();
        this.metadata_ = value;
        this.metadataCase_ = 6;
    }

    private void mergeBootloaderVersion(Metadata$msg_bootloader_version value) {
        value.getClass();
        if (this.metadataCase_ != 6 || this.metadata_ == Metadata$msg_bootloader_version.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            this.metadata_ = ((Metadata$msg_bootloader_version.BootloaderVersionBuilder) Metadata$msg_bootloader_version.newBuilder((Metadata$msg_bootloader_version) this.metadata_).mergeFrom(value)).buildPartial();
        }
        this.metadataCase_ = 6;
    }

    private void clearBootloaderVersion() {
        if (this.metadataCase_ == 6) {
            this.metadataCase_ = 0;
            this.metadata_ = null;
        }
    }

    public boolean hasCrc() {
        return this.metadataCase_ == 7;
    }

    public Metadata$msg_crc getCrc() {
        if (this.metadataCase_ == 7) {
            return (Metadata$msg_crc) this.metadata_;
        }
        return Metadata$msg_crc.getDefaultInstance();
    }

    private void setCrc(Metadata$msg_crc value) {
        value.getClass();
        this.metadata_ = value;
        this.metadataCase_ = 7;
    }

    private void mergeCrc(Metadata$msg_crc value) {
        value.getClass();
        if (this.metadataCase_ != 7 || this.metadata_ == Metadata$msg_crc.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            this.metadata_ = ((Metadata$msg_crc.CrcBuilder) Metadata$msg_crc.newBuilder((Metadata$msg_crc) this.metadata_).mergeFrom(value)).buildPartial();
        }
        this.metadataCase_ = 7;
    }

    private void clearCrc() {
        if (this.metadataCase_ == 7) {
            this.metadataCase_ = 0;
            this.metadata_ = null;
        }
    }

    public boolean hasMac() {
        return this.metadataCase_ == 8;
    }

    public Metadata$msg_mac getMac() {
        if (this.metadataCase_ == 8) {
            return (Metadata$msg_mac) this.metadata_;
        }
        return Metadata$msg_mac.getDefaultInstance();
    }

    private void setMac(Metadata$msg_mac value) {
        value.getClass();
        this.metadata_ = value;
        this.metadataCase_ = 8;
    }

    private void mergeMac(Metadata$msg_mac value) {
        value.getClass();
        if (this.metadataCase_ != 8 || this.metadata_ == Metadata$msg_mac.getDefaultInstance()) {
            this.metadata_ = value;
        } else {
            this.metadata_ = ((Metadata$msg_mac.MacBuilder) Metadata$msg_mac.newBuilder((Metadata$msg_mac) this.metadata_).mergeFrom(value)).buildPartial();
        }
        this.metadataCase_ = 8;
    }

    private void clearMac() {
        if (this.metadataCase_ == 8) {
            this.metadataCase_ = 0;
            this.metadata_ = null;
        }
    }

    public static Metadata$pod_metadata_field parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$pod_metadata_field parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$pod_metadata_field parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$pod_metadata_field parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$pod_metadata_field parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$pod_metadata_field parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$pod_metadata_field parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$pod_metadata_field parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metadata$pod_metadata_field parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$pod_metadata_field parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metadata$pod_metadata_field parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$pod_metadata_field parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Metadata$pod_metadata_field prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Metadata$pod_metadata_field getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Metadata$pod_metadata_field> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Metadata$pod_metadata_field();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0001\u0000\u0001\b\b\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000", new Object[]{"metadata_", "metadataCase_", Metadata$msg_pod_serial_number.class, Metadata$msg_hw_version.class, Metadata$msg_production_metadata.class, Metadata$msg_fw_target.class, Metadata$msg_flash_persistent_storage_address.class, Metadata$msg_bootloader_version.class, Metadata$msg_crc.class, Metadata$msg_mac.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Metadata$pod_metadata_field> parser = PARSER;
                if (parser == null) {
                    synchronized (Metadata$pod_metadata_field.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Metadata$pod_metadata_field instance = new Metadata$pod_metadata_field();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Metadata$pod_metadata_field.class, instance);
    }
}
