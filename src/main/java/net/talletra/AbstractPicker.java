/*
 * Abstract subclass of qn.d0_2.h_2 that adds no members of its own.
 */
package net.talletra;

public abstract class AbstractPicker extends qn.d0_2.h_2 {
}
