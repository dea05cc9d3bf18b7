// Stand-in for the Unleash Java client's constraint Operator (see UnleashContext.java).
package com.ixretra.unleash;

public enum Operator {
    IN,
    NOT_IN
}
