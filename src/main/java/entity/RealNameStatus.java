package entity;

/**
 * realname.RealNameStatus under the name the API and model use.
 */
public class RealNameStatus extends realname.RealNameStatus {
}
