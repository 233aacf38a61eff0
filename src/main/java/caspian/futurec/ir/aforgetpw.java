package caspian.futurec.ir;

/** A module of the app that the files here only declare as a field type; none of its members is called. */
public class aforgetpw {
}
