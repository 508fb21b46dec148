package livekit;

import proto.PhoneNumberOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitPhoneNumber$PhoneNumber extends GeneratedMessageLite<LivekitPhoneNumber$PhoneNumber, LivekitPhoneNumber$PhoneNumber.Builder> implements PhoneNumberOrBuilder {
    public static final int AREA_CODE_FIELD_NUMBER = 4;
    public static final int ASSIGNED_AT_FIELD_NUMBER = 13;
    public static final int CAPABILITIES_FIELD_NUMBER = 11;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 3;
    public static final int CREATED_AT_FIELD_NUMBER = 9;
    private static final LivekitPhoneNumber$PhoneNumber DEFAULT_INSTANCE;
    public static final int E164_FORMAT_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LOCALITY_FIELD_NUMBER = 6;
    public static final int NUMBER_TYPE_FIELD_NUMBER = 5;
    private static volatile Parser<LivekitPhoneNumber$PhoneNumber> PARSER = null;
    public static final int REGION_FIELD_NUMBER = 7;
    public static final int RELEASED_AT_FIELD_NUMBER = 14;
    public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 15;
    public static final int SPAM_SCORE_FIELD_NUMBER = 8;
    public static final int STATUS_FIELD_NUMBER = 12;
    public static final int UPDATED_AT_FIELD_NUMBER = 10;
    private Timestamp assignedAt_;
    private Timestamp createdAt_;
    private int numberType_;
    private Timestamp releasedAt_;
    private double spamScore_;
    private int status_;
    private Timestamp updatedAt_;
    private String id_ = "";
    private String e164Format_ = "";
    private String countryCode_ = "";
    private String areaCode_ = "";
    private String locality_ = "";
    private String region_ = "";
    private Internal.ProtobufList<String> capabilities_ = GeneratedMessageLite.emptyProtobufList();
    private String sipDispatchRuleId_ = "";

    private LivekitPhoneNumber$PhoneNumber() {
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    public String getE164Format() {
        return this.e164Format_;
    }

    public ByteString getE164FormatBytes() {
        return ByteString.copyFromUtf8(this.e164Format_);
    }

    private void setE164Format(String value) {
        value.getClass();
        this.e164Format_ = value;
    }

    private void setE164FormatBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.e164Format_ = value.toStringUtf8();
    }

    public String getCountryCode() {
        return this.countryCode_;
    }

    public ByteString getCountryCodeBytes() {
        return ByteString.copyFromUtf8(this.countryCode_);
    }

    private void setCountryCode(String value) {
        value.getClass();
        this.countryCode_ = value;
    }

    private void setCountryCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.countryCode_ = value.toStringUtf8();
    }

    public String getAreaCode() {
        return this.areaCode_;
    }

    public ByteString getAreaCodeBytes() {
        return ByteString.copyFromUtf8(this.areaCode_);
    }

    private void setAreaCode(String value) {
        value.getClass();
        this.areaCode_ = value;
    }

    private void setAreaCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.areaCode_ = value.toStringUtf8();
    }

    public int getNumberTypeValue() {
        return this.numberType_;
    }

    public LivekitPhoneNumber$PhoneNumberType getNumberType() {
        LivekitPhoneNumber$PhoneNumberType result = LivekitPhoneNumber$PhoneNumberType.forNumber(this.numberType_);
        return result == null ? LivekitPhoneNumber$PhoneNumberType.UNRECOGNIZED : result;
    }

    private void setNumberTypeValue(int value) {
        this.numberType_ = value;
    }

    private void setNumberType(LivekitPhoneNumber$PhoneNumberType value) {
        this.numberType_ = value.getNumber();
    }

    public String getLocality() {
        return this.locality_;
    }

    public ByteString getLocalityBytes() {
        return ByteString.copyFromUtf8(this.locality_);
    }

    private void setLocality(String value) {
        value.getClass();
        this.locality_ = value;
    }

    private void setLocalityBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.locality_ = value.toStringUtf8();
    }

    public String getRegion() {
        return this.region_;
    }

    public ByteString getRegionBytes() {
        return ByteString.copyFromUtf8(this.region_);
    }

    private void setRegion(String value) {
        value.getClass();
        this.region_ = value;
    }

    private void setRegionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.region_ = value.toStringUtf8();
    }

    public double getSpamScore() {
        return this.spamScore_;
    }

    private void setSpamScore(double value) {
        this.spamScore_ = value;
    }

    public boolean hasCreatedAt() {
        return this.createdAt_ != null;
    }

    public Timestamp getCreatedAt() {
        Timestamp timestamp = this.createdAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    private void setCreatedAt(Timestamp value) {
        value.getClass();
        this.createdAt_ = value;
    }

    private void mergeCreatedAt(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.createdAt_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.createdAt_ = value;
        } else {
            this.createdAt_ = Timestamp.newBuilder(this.createdAt_).mergeFrom(value).buildPartial();
        }
    }

    private void clearCreatedAt() {
        this.createdAt_ = null;
    }

    public boolean hasUpdatedAt() {
        return this.updatedAt_ != null;
    }

    public Timestamp getUpdatedAt() {
        Timestamp timestamp = this.updatedAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    private void setUpdatedAt(Timestamp value) {
        value.getClass();
        this.updatedAt_ = value;
    }

    private void mergeUpdatedAt(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.updatedAt_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.updatedAt_ = value;
        } else {
            this.updatedAt_ = Timestamp.newBuilder(this.updatedAt_).mergeFrom(value).buildPartial();
        }
    }

    private void clearUpdatedAt() {
        this.updatedAt_ = null;
    }

    public List<String> getCapabilitiesList() {
        return this.capabilities_;
    }

    public int getCapabilitiesCount() {
        return this.capabilities_.size();
    }

    public String getCapabilities(int index) {
        return this.capabilities_.get(index);
    }

    public ByteString getCapabilitiesBytes(int index) {
        return ByteString.copyFromUtf8(this.capabilities_.get(index));
    }

    private void ensureCapabilitiesIsMutable() {
        Internal.ProtobufList<String> tmp = this.capabilities_;
        if (!tmp.isModifiable()) {
            this.capabilities_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setCapabilities(int index, String value) {
        value.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.set(index, value);
    }

    private void addCapabilities(String value) {
        value.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.add(value);
    }

    private void addAllCapabilities(Iterable<String> values) {
        ensureCapabilitiesIsMutable();
        AbstractMessageLite.addAll(values, this.capabilities_);
    }

    private void clearCapabilities() {
        this.capabilities_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addCapabilitiesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureCapabilitiesIsMutable();
        this.capabilities_.add(value.toStringUtf8());
    }

    public int getStatusValue() {
        return this.status_;
    }

    public LivekitPhoneNumber$PhoneNumberStatus getStatus() {
        LivekitPhoneNumber$PhoneNumberStatus result = LivekitPhoneNumber$PhoneNumberStatus.forNumber(this.status_);
        return result == null ? LivekitPhoneNumber$PhoneNumberStatus.UNRECOGNIZED : result;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setStatus(LivekitPhoneNumber$PhoneNumberStatus value) {
        this.status_ = value.getNumber();
    }

    public boolean hasAssignedAt() {
        return this.assignedAt_ != null;
    }

    public Timestamp getAssignedAt() {
        Timestamp timestamp = this.assignedAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    private void setAssignedAt(Timestamp value) {
        value.getClass();
        this.assignedAt_ = value;
    }

    private void mergeAssignedAt(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.assignedAt_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.assignedAt_ = value;
        } else {
            this.assignedAt_ = Timestamp.newBuilder(this.assignedAt_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAssignedAt() {
        this.assignedAt_ = null;
    }

    public boolean hasReleasedAt() {
        return this.releasedAt_ != null;
    }

    public Timestamp getReleasedAt() {
        Timestamp timestamp = this.releasedAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    private void setReleasedAt(Timestamp value) {
        value.getClass();
        this.releasedAt_ = value;
    }

    private void mergeReleasedAt(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.releasedAt_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.releasedAt_ = value;
        } else {
            this.releasedAt_ = Timestamp.newBuilder(this.releasedAt_).mergeFrom(value).buildPartial();
        }
    }

    private void clearReleasedAt() {
        this.releasedAt_ = null;
    }

    public String getSipDispatchRuleId() {
        return this.sipDispatchRuleId_;
    }

    public ByteString getSipDispatchRuleIdBytes() {
        return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
    }

    private void setSipDispatchRuleId(String value) {
        value.getClass();
        this.sipDispatchRuleId_ = value;
    }

    private void setSipDispatchRuleIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sipDispatchRuleId_ = value.toStringUtf8();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearE164Format() {
        this.e164Format_ = getDefaultInstance().getE164Format();
    }

    private void clearCountryCode() {
        this.countryCode_ = getDefaultInstance().getCountryCode();
    }

    private void clearAreaCode() {
        this.areaCode_ = getDefaultInstance().getAreaCode();
    }

    private void clearNumberType() {
        this.numberType_ = 0;
    }

    private void clearLocality() {
        this.locality_ = getDefaultInstance().getLocality();
    }

    private void clearRegion() {
        this.region_ = getDefaultInstance().getRegion();
    }

    private void clearSpamScore() {
        this.spamScore_ = 0.0d;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearSipDispatchRuleId() {
        this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$PhoneNumber parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PhoneNumber parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PhoneNumber parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LivekitPhoneNumber$PhoneNumber prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LivekitPhoneNumber$PhoneNumber, Builder> implements PhoneNumberOrBuilder {
        public Builder() {
            super(LivekitPhoneNumber$PhoneNumber.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitPhoneNumber$PhoneNumber();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"id_", "e164Format_", "countryCode_", "areaCode_", "numberType_", "locality_", "region_", "spamScore_", "createdAt_", "updatedAt_", "capabilities_", "status_", "assignedAt_", "releasedAt_", "sipDispatchRuleId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000f\0\0\u0001\u000f\u000f\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\f\u0006\u0208\u0007\u0208\b\0\t\t\n\t\u000b\u021a\f\f\r\t\u000e\t\u000f\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitPhoneNumber$PhoneNumber> p = PARSER;
                if (p == null) {
                    synchronized (LivekitPhoneNumber$PhoneNumber.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        LivekitPhoneNumber$PhoneNumber instance = new LivekitPhoneNumber$PhoneNumber();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$PhoneNumber.class, instance);
    }

    public static LivekitPhoneNumber$PhoneNumber getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LivekitPhoneNumber$PhoneNumber> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
