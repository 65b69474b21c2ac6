// Stand-in for Cloud Firestore (not served here): where a count is computed.
package com.google.firebase.firestore;

public enum AggregateSource { SERVER }
