package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class PackageStatus extends GeneratedMessageLite<
		PackageStatus, PackageStatus.Builder>
		implements MessageLiteOrBuilder {

	public static final int HASSTARTED_FIELD_NUMBER = 1;

	public static final int HASTOBUYPACKAGE_FIELD_NUMBER = 2;

	private static final PackageStatus DEFAULT_INSTANCE;

	private static volatile Parser<PackageStatus> PARSER;

	private boolean hasStarted_;
	private boolean hasToBuyPackage_;


	@Override
	public final Object dynamicMethod(
			MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new PackageStatus();
			case NEW_BUILDER:
				return new Builder();
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[]{
						"hasStarted_",
						"hasToBuyPackage_",
				};
				// proto3, two fields: numbers 1 and 2, both bool.
				String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER: {
				Parser<PackageStatus> parser = PARSER;
				if (parser == null) {
					synchronized (PackageStatus.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser<PackageStatus>(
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

	public static PackageStatus getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static void setHasStarted(PackageStatus m,
									 boolean v) {
		m.hasStarted_ = v;
	}


	private static void setHasToBuyPackage(PackageStatus m,
										  boolean v) {
		m.hasToBuyPackage_ = v;
	}



	public static PackageStatus newMessage() {
		return DEFAULT_INSTANCE;
	}



	public static PackageStatus parseFrom(
			InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input);
	}

	public final boolean getHasStarted() {
		return hasStarted_;
	}


	public final boolean getHasToBuyPackage() {
		return hasToBuyPackage_;
	}



	static {
		PackageStatus mi = new PackageStatus();
		DEFAULT_INSTANCE = mi;
		GeneratedMessageLite.registerDefaultInstance(
				PackageStatus.class, mi);
	}


	public static final class Builder extends
			GeneratedMessageLite.Builder<
					PackageStatus, Builder>
			implements MessageLiteOrBuilder {
		public Builder() {
			super(PackageStatus.getDefaultInstance());
		}

		public boolean getHasStarted() { return instance.getHasStarted(); }
		public Builder setHasStarted(boolean value) { copyOnWrite(); PackageStatus.setHasStarted(instance, value); return this; }
		public boolean getHasToBuyPackage() { return instance.getHasToBuyPackage(); }
		public Builder setHasToBuyPackage(boolean value) { copyOnWrite(); PackageStatus.setHasToBuyPackage(instance, value); return this; }

	}

}
