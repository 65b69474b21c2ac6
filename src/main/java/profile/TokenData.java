package profile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Objects;

/**
 * The stored auth token. The code names one string field, token; as the only field it is numbered 1.
 */
public final class TokenData extends GeneratedMessageLite<TokenData, TokenData.Builder> implements MessageLiteOrBuilder {
    public static final int TOKEN_FIELD_NUMBER = 1;

    private static final TokenData DEFAULT_INSTANCE;

    private static volatile Parser<TokenData> PARSER;

    private String token_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<TokenData, TokenData.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(TokenData.getDefaultInstance());
        }

        public Builder setToken(String value) { copyOnWrite(); TokenData.setToken(instance, value); return this; }
    }

    public static TokenData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setToken(TokenData data, String token) {
        Objects.requireNonNull(token);
        data.token_ = token;
    }

    public static TokenData parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public final String getToken() {
        return this.token_;
    }

    static {
        TokenData tokenData = new TokenData();
        DEFAULT_INSTANCE = tokenData;
        GeneratedMessageLite.registerDefaultInstance(TokenData.class, tokenData);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                // proto3, one field: number 1, UTF-8 checked string (0x208).
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, new Object[]{"token_"});
            case NEW_MUTABLE_INSTANCE:
                return new TokenData();
            case NEW_BUILDER:
                return new TokenData.Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TokenData> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
