package entity;

/**
 * realname.RealNameResult under the name the API and model use.
 */
public class RealNameResult extends realname.RealNameResult {
}
