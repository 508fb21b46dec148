package livekit;

import models.ChatViewModel;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitCloudAgent$UpdateAgentRequest extends GeneratedMessageLite<LivekitCloudAgent$UpdateAgentRequest, LivekitCloudAgent$UpdateAgentRequest.Builder> implements MessageLiteOrBuilder {
    public static final int AGENT_ID_FIELD_NUMBER = 1;
    public static final int AGENT_NAME_FIELD_NUMBER = 2;
    public static final int CPU_REQ_FIELD_NUMBER = 5;
    private static final LivekitCloudAgent$UpdateAgentRequest DEFAULT_INSTANCE;
    public static final int MAX_REPLICAS_FIELD_NUMBER = 4;
    private static volatile Parser<LivekitCloudAgent$UpdateAgentRequest> PARSER;
    public static final int REGIONS_FIELD_NUMBER = 6;
    public static final int REPLICAS_FIELD_NUMBER = 3;
    public static final int SECRETS_FIELD_NUMBER = 7;
    private String agentId_ = "";
    private String agentName_ = "";
    private String cpuReq_ = "";
    private int maxReplicas_;
    private Internal.ProtobufList<String> regions_ = GeneratedMessageLite.emptyProtobufList();
    private int replicas_;
    private Internal.ProtobufList<LivekitCloudAgent$AgentSecret> secrets_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<LivekitCloudAgent$UpdateAgentRequest, LivekitCloudAgent$UpdateAgentRequest.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(LivekitCloudAgent$UpdateAgentRequest.DEFAULT_INSTANCE);
        }
    }

    private LivekitCloudAgent$UpdateAgentRequest() {
    }

    // Static accessors to the private mutators.
    public static void access$16700(LivekitCloudAgent$UpdateAgentRequest request, String value) {
        request.setAgentId(value);
    }

    public static void access$16800(LivekitCloudAgent$UpdateAgentRequest request) {
        request.clearAgentId();
    }

    public static void access$16900(LivekitCloudAgent$UpdateAgentRequest request, ByteString value) {
        request.setAgentIdBytes(value);
    }

    public static void access$17000(LivekitCloudAgent$UpdateAgentRequest request, String value) {
        request.setAgentName(value);
    }

    public static void access$17100(LivekitCloudAgent$UpdateAgentRequest request) {
        request.clearAgentName();
    }

    public static void access$17200(LivekitCloudAgent$UpdateAgentRequest request, ByteString value) {
        request.setAgentNameBytes(value);
    }

    public static void access$17300(LivekitCloudAgent$UpdateAgentRequest request, int value) {
        request.setReplicas(value);
    }

    public static void access$17400(LivekitCloudAgent$UpdateAgentRequest request) {
        request.clearReplicas();
    }

    public static void access$17500(LivekitCloudAgent$UpdateAgentRequest request, int value) {
        request.setMaxReplicas(value);
    }

    public static void access$17600(LivekitCloudAgent$UpdateAgentRequest request) {
        request.clearMaxReplicas();
    }

    public static void access$17700(LivekitCloudAgent$UpdateAgentRequest request, String value) {
        request.setCpuReq(value);
    }

    public static void access$17800(LivekitCloudAgent$UpdateAgentRequest request) {
        request.clearCpuReq();
    }

    public static void access$17900(LivekitCloudAgent$UpdateAgentRequest request, ByteString value) {
        request.setCpuReqBytes(value);
    }

    public static void access$18000(LivekitCloudAgent$UpdateAgentRequest request, int index, String value) {
        request.setRegions(index, value);
    }

    public static void access$18100(LivekitCloudAgent$UpdateAgentRequest request, String value) {
        request.addRegions(value);
    }

    public static void access$18200(LivekitCloudAgent$UpdateAgentRequest request, Iterable values) {
        request.addAllRegions(values);
    }

    public static void access$18300(LivekitCloudAgent$UpdateAgentRequest request) {
        request.clearRegions();
    }

    public static void access$18400(LivekitCloudAgent$UpdateAgentRequest request, ByteString value) {
        request.addRegionsBytes(value);
    }

    public static void access$18500(LivekitCloudAgent$UpdateAgentRequest request, int index, LivekitCloudAgent$AgentSecret value) {
        request.setSecrets(index, value);
    }

    public static void access$18600(LivekitCloudAgent$UpdateAgentRequest request, LivekitCloudAgent$AgentSecret value) {
        request.addSecrets(value);
    }

    public static void access$18700(LivekitCloudAgent$UpdateAgentRequest request, int index, LivekitCloudAgent$AgentSecret value) {
        request.addSecrets(index, value);
    }

    public static void access$18800(LivekitCloudAgent$UpdateAgentRequest request, Iterable values) {
        request.addAllSecrets(values);
    }

    public static void access$18900(LivekitCloudAgent$UpdateAgentRequest request) {
        request.clearSecrets();
    }

    public static void access$19000(LivekitCloudAgent$UpdateAgentRequest request, int index) {
        request.removeSecrets(index);
    }

    public String getAgentId() {
        return this.agentId_;
    }

    public ByteString getAgentIdBytes() {
        return ByteString.copyFromUtf8(this.agentId_);
    }

    private void setAgentId(String value) {
        value.getClass();
        this.agentId_ = value;
    }

    private void clearAgentId() {
        this.agentId_ = getDefaultInstance().getAgentId();
    }

    private void setAgentIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.agentId_ = value.toStringUtf8();
    }

    @Deprecated
    public String getAgentName() {
        return this.agentName_;
    }

    @Deprecated
    public ByteString getAgentNameBytes() {
        return ByteString.copyFromUtf8(this.agentName_);
    }

    private void setAgentName(String value) {
        value.getClass();
        this.agentName_ = value;
    }

    private void clearAgentName() {
        this.agentName_ = getDefaultInstance().getAgentName();
    }

    private void setAgentNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.agentName_ = value.toStringUtf8();
    }

    @Deprecated
    public int getReplicas() {
        return this.replicas_;
    }

    private void clearReplicas() {
        this.replicas_ = 0;
    }

    @Deprecated
    public int getMaxReplicas() {
        return this.maxReplicas_;
    }

    private void clearMaxReplicas() {
        this.maxReplicas_ = 0;
    }

    @Deprecated
    public String getCpuReq() {
        return this.cpuReq_;
    }

    @Deprecated
    public ByteString getCpuReqBytes() {
        return ByteString.copyFromUtf8(this.cpuReq_);
    }

    private void setCpuReq(String value) {
        value.getClass();
        this.cpuReq_ = value;
    }

    private void clearCpuReq() {
        this.cpuReq_ = getDefaultInstance().getCpuReq();
    }

    private void setCpuReqBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cpuReq_ = value.toStringUtf8();
    }

    public List<String> getRegionsList() {
        return this.regions_;
    }

    public int getRegionsCount() {
        return this.regions_.size();
    }

    public String getRegions(int index) {
        return this.regions_.get(index);
    }

    public ByteString getRegionsBytes(int index) {
        return ByteString.copyFromUtf8(this.regions_.get(index));
    }

    private void ensureRegionsIsMutable() {
        Internal.ProtobufList<String> tmp = this.regions_;
        if (!tmp.isModifiable()) {
            this.regions_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setRegions(int index, String value) {
        value.getClass();
        ensureRegionsIsMutable();
        this.regions_.set(index, value);
    }

    private void addRegions(String value) {
        value.getClass();
        ensureRegionsIsMutable();
        this.regions_.add(value);
    }

    private void addAllRegions(Iterable<String> values) {
        ensureRegionsIsMutable();
        AbstractMessageLite.addAll(values, this.regions_);
    }

    private void clearRegions() {
        this.regions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addRegionsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureRegionsIsMutable();
        this.regions_.add(value.toStringUtf8());
    }

    public List<LivekitCloudAgent$AgentSecret> getSecretsList() {
        return this.secrets_;
    }

    public List<? extends ChatViewModel> getSecretsOrBuilderList() {
        return this.secrets_;
    }

    public int getSecretsCount() {
        return this.secrets_.size();
    }

    public LivekitCloudAgent$AgentSecret getSecrets(int index) {
        return this.secrets_.get(index);
    }

    public ChatViewModel getSecretsOrBuilder(int index) {
        return this.secrets_.get(index);
    }

    private void ensureSecretsIsMutable() {
        Internal.ProtobufList<LivekitCloudAgent$AgentSecret> tmp = this.secrets_;
        if (!tmp.isModifiable()) {
            this.secrets_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSecrets(int index, LivekitCloudAgent$AgentSecret value) {
        value.getClass();
        ensureSecretsIsMutable();
        this.secrets_.set(index, value);
    }

    private void addSecrets(LivekitCloudAgent$AgentSecret value) {
        value.getClass();
        ensureSecretsIsMutable();
        this.secrets_.add(value);
    }

    private void addSecrets(int index, LivekitCloudAgent$AgentSecret value) {
        value.getClass();
        ensureSecretsIsMutable();
        this.secrets_.add(index, value);
    }

    private void addAllSecrets(Iterable<? extends LivekitCloudAgent$AgentSecret> values) {
        ensureSecretsIsMutable();
        AbstractMessageLite.addAll(values, this.secrets_);
    }

    private void clearSecrets() {
        this.secrets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeSecrets(int index) {
        ensureSecretsIsMutable();
        this.secrets_.remove(index);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitCloudAgent$UpdateAgentRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[8];
                objArr[0] = "agentId_";
                objArr[1] = "agentName_";
                objArr[2] = "replicas_";
                objArr[3] = "maxReplicas_";
                objArr[4] = "cpuReq_";
                objArr[5] = "regions_";
                objArr[6] = "secrets_";
                objArr[7] = LivekitCloudAgent$AgentSecret.class;
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\u0002\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u021a\u0007\u001b", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitCloudAgent$UpdateAgentRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitCloudAgent$UpdateAgentRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<LivekitCloudAgent$UpdateAgentRequest> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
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

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LivekitCloudAgent$UpdateAgentRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitCloudAgent$UpdateAgentRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setReplicas(int value) {
        this.replicas_ = value;
    }

    private void setMaxReplicas(int value) {
        this.maxReplicas_ = value;
    }

    public static Parser<LivekitCloudAgent$UpdateAgentRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        LivekitCloudAgent$UpdateAgentRequest defaultInstance = new LivekitCloudAgent$UpdateAgentRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LivekitCloudAgent$UpdateAgentRequest.class, defaultInstance);
    }
}
