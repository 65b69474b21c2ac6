package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class ResourceId extends GeneratedMessageLite<
		ResourceId, ResourceId.Builder>
		implements MessageLiteOrBuilder {

	public static final int ID_FIELD_NUMBER = 1;
	private static final ResourceId DEFAULT_INSTANCE;
	private static volatile Parser<ResourceId> PARSER;
	private String id_ = "";

	@Override
	public final Object dynamicMethod(
			MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new ResourceId();
			case NEW_BUILDER:
				return new ResourceId.Builder();
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{
						"id_",
				};
				// proto3, one field: number 1, UTF-8 checked string (0x208).
				String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER: {
				Parser<ResourceId> parser = PARSER;
				if (parser == null) {
					synchronized (ResourceId.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser<ResourceId>(
											DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED:
				return (byte) 1;
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
		}
		throw new UnsupportedOperationException();
	}

	public static ResourceId getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static void setId(ResourceId m,
							 String v) {
		Objects.requireNonNull(v);
		m.id_ = v;
	}


	public static ResourceId newMessage() {
		return DEFAULT_INSTANCE;
	}



	public static ResourceId parseFrom(
			InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input);
	}

	public final String getId() {
		return id_;
	}


	static {
		ResourceId mi = new ResourceId();
		DEFAULT_INSTANCE = mi;
		GeneratedMessageLite.registerDefaultInstance(
				ResourceId.class, mi);
	}


	public static final class Builder extends
			GeneratedMessageLite.Builder<
					ResourceId, Builder>
			implements MessageLiteOrBuilder {
		public Builder() {
			super(ResourceId.getDefaultInstance());
		}

		public Builder setId(String value) { copyOnWrite(); ResourceId.setId(instance, value); return this; }

	}

}
