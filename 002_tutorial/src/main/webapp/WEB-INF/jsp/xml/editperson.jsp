<%@ page contentType="text/xml; charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<?xml version="1.0" encoding="UTF-8"?>
<editPerson>
	<c:choose>
	<c:when test="${empty person}"><errorMessage>No person has that id.</errorMessage></c:when>
	<c:otherwise><person id="${person.id}" version="${person.version}"><firstName><c:out value="${person.firstName}"/></firstName><lastName><c:out value="${person.lastName}"/></lastName><age>${person.age}</age><buddy>${person.buddy.id}</buddy></person></c:otherwise>
	</c:choose>
	<people>
		<c:forEach var="p" items="${people}"><person id="${p.id}"><firstName><c:out value="${p.firstName}"/></firstName><lastName><c:out value="${p.lastName}"/></lastName></person></c:forEach>
	</people>
</editPerson>
