/*
 * Constants naming the two dispatch rule cases plus a RULE_NOT_SET value.
 */
package livekit.messages;

public enum DispatchRuleKind {
   DISPATCH_RULE_DIRECT,
   DISPATCH_RULE_INDIVIDUAL,
   RULE_NOT_SET;
}
