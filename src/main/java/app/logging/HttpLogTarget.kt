/*
 * Declares an interface with no members, so implementers need no methods.
 */
package app.logging

interface HttpLogTarget
