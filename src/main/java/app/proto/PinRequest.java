package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class PinRequest extends GeneratedMessageLite<
		PinRequest, PinRequest.Builder>
		implements MessageLiteOrBuilder {

	public static final int PINNUMBER_FIELD_NUMBER = 1;

	private static final PinRequest DEFAULT_INSTANCE;

	private static volatile Parser<PinRequest> PARSER;

	private int pinNumber_;

	@Override
	public final Object dynamicMethod(
			MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new PinRequest();
			case NEW_BUILDER:
				return new PinRequest.Builder();
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{
						"pinNumber_",
				};
				// proto3, one field: number 1, int32.
				String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER: {
				Parser<PinRequest> parser = PARSER;
				if (parser == null) {
					synchronized (PinRequest.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser<PinRequest>(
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

	public static PinRequest getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static void setPinNumber(PinRequest m,
									int v) {
		m.pinNumber_ = v;
	}



	public static PinRequest newMessage() {
		return DEFAULT_INSTANCE;
	}



	public static PinRequest parseFrom(
			InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input);
	}

	public final int getPinNumber() {
		return pinNumber_;
	}



	static {
		PinRequest mi = new PinRequest();
		DEFAULT_INSTANCE = mi;
		GeneratedMessageLite.registerDefaultInstance(
				PinRequest.class, mi);
	}


	public static final class Builder extends
			GeneratedMessageLite.Builder<
					PinRequest, Builder>
			implements MessageLiteOrBuilder {
		public Builder() {
			super(PinRequest.getDefaultInstance());
		}

		public int getPinNumber() { return instance.getPinNumber(); }
		public Builder setPinNumber(int value) { copyOnWrite(); PinRequest.setPinNumber(instance, value); return this; }

	}

}
